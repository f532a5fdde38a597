package com.ixvifen.chessrect.premium.gen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ApplicationInfo;

import com.android.vending.billing.util.Purchase;
import com.ixvifen.chessrect.AppTestBase;
import com.ixvifen.chessrect.preferences.gen.PreferencePremium;

import org.junit.Test;

public class PremiumTest extends AppTestBase {

    /**
     * Calls Premium.update only where the page has defined window.Premium, so pages without it are
     * left alone.
     */
    public String strUpdate = "(function () {if (window.Premium !== undefined) {Premium.update();}})();";

    // a test's own purchase in the billing stand-in
    public void buy(String strSku) {
        Premium.obtain(objectApplication).objectHelper.objectInventory.mapPurchases.put(strSku, new Purchase(strSku));
    }

    public boolean adfree() {
        return PreferencePremium.obtain().getBoolAdfree(objectApplication);
    }

    public boolean donated() {
        return PreferencePremium.obtain().getBoolDonated(objectApplication);
    }

    @Test public void startStoresTheInventory() {
        start(new Intent(Intent.ACTION_MAIN));
        PreferencePremium.obtain().setBoolAdfree(objectApplication, true);
        PreferencePremium.obtain().setBoolDonated(objectApplication, true);
        // Both flags were set to true first, so their turning false shows that onCreate, after
        // dispel, rewrites them from the empty inventory.
        Premium.dispel();
        assertEquals(strUpdate, told(objectApplication::onCreate));
        assertFalse(adfree());
        assertFalse(donated());

        buy("sku_adfree");
        Premium.obtain(objectApplication).check(objectApplication);
        assertTrue(adfree());
        assertFalse(donated());
    }

    @Test public void purchasesAnswerUnpaidUnlessBought() {
        start(new Intent(Intent.ACTION_MAIN));
        final PremiumJavascriptinterface objectPremium = bridge(PremiumJavascriptinterface.class);
        assertEquals(strUpdate, told(objectPremium::purchaseAdfree));
        assertEquals(strUpdate, told(objectPremium::purchaseDonated));
        assertFalse(adfree());
        assertFalse(donated());

        buy("sku_donated");
        assertEquals(strUpdate, told(objectPremium::purchaseDonated));
        assertTrue(donated());
        objectPremium.purchaseAdfree();
        assertFalse(adfree());
    }

    @Test public void debuggableBuildsBuyTheTestProduct() {
        start(new Intent(Intent.ACTION_MAIN));
        objectApplication.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        PremiumJavascriptinterface objectPremium = bridge(PremiumJavascriptinterface.class);

        // no inventory check in debuggable builds
        buy("sku_adfree");
        Premium.obtain(objectApplication).check(objectApplication);
        assertFalse(adfree());

        // the test product, bought once and consumed
        objectPremium.purchaseAdfree();
        assertFalse(adfree());
        buy("android.test.purchased");
        objectPremium.purchaseAdfree();
        assertTrue(adfree());
        assertFalse(Premium.obtain(objectApplication).objectHelper.objectInventory.hasPurchase("android.test.purchased"));
        // Donated stays false because sku_donated was never bought and the test product was
        // consumed above.
        objectPremium.purchaseDonated();
        assertFalse(donated());
    }
}
