/*
 * Stand-in for a Play Games status: its code, 0 for success.
 */
package com.google.android.gms.common.api;

public class Status {

    public int intStatuscode;

    public Status(int intStatuscode) {
        this.intStatuscode = intStatuscode;
    }

    public int getStatusCode() {
        return intStatuscode;
    }
}
