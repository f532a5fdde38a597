/*
 * Stand-in for the billing helper's purchase: the product id bought.
 */
package com.android.vending.billing.util;

public class Purchase {

    public String strSku;

    public Purchase(String strSku) {
        this.strSku = strSku;
    }

    public String getSku() {
        return strSku;
    }
}
