/*
 * Stand-in for the billing helper's result: a response code, 0 for success.
 */
package com.android.vending.billing.util;

public class IabResult {

    public static final int RESULT_OK = 0;
    public static final int RESULT_USER_CANCELED = 1;

    public int intResponse;

    public IabResult(int intResponse) {
        this.intResponse = intResponse;
    }

    public boolean isSuccess() {
        return intResponse == RESULT_OK;
    }
}
