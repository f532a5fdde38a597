/*
 * Stand-in for the billing helper's inventory: the purchases owned, by product id.
 */
package com.android.vending.billing.util;

import java.util.HashMap;
import java.util.Map;

public class Inventory {

    public final Map<String, Purchase> mapPurchases = new HashMap<String, Purchase>();

    public boolean hasPurchase(String strSku) {
        return mapPurchases.containsKey(strSku);
    }
}
