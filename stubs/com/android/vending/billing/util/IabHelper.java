/*
 * Stand-in for the in-app billing helper: no store is reached and no key is checked. Set-up
 * succeeds; the inventory holds no purchase, and a purchase flow ends with none, unless a test
 * has put one into objectInventory itself.
 */
package com.android.vending.billing.util;

import android.app.Activity;
import android.content.Context;

public class IabHelper {

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    public Inventory objectInventory = new Inventory();

    public IabHelper(Context objectContext, String strKey) {
    }

    public void startSetup(OnIabSetupFinishedListener objectListener) {
        objectListener.onIabSetupFinished(new IabResult(IabResult.RESULT_OK));
    }

    public void dispose() {
    }

    public void queryInventoryAsync(QueryInventoryFinishedListener objectListener) {
        objectListener.onQueryInventoryFinished(new IabResult(IabResult.RESULT_OK), objectInventory);
    }

    public void launchPurchaseFlow(Activity objectActivity, String strSku, int intRequestcode, OnIabPurchaseFinishedListener objectListener, String strPayload) {
        Purchase objectPurchase = objectInventory.mapPurchases.get(strSku);
        objectListener.onIabPurchaseFinished(new IabResult(objectPurchase == null ? IabResult.RESULT_USER_CANCELED : IabResult.RESULT_OK), objectPurchase);
    }

    public void consumeAsync(Purchase objectPurchase, OnConsumeFinishedListener objectListener) {
        objectInventory.mapPurchases.remove(objectPurchase.getSku());
    }
}
