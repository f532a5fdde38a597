package com.google.android.gms.common.api;

/**
 * Stand-in for a Play Games status: its code, 0 for success.
 */
public class Status {

    public int intStatuscode;

    public Status(int intStatuscode) {
        this.intStatuscode = intStatuscode;
    }

    public int getStatusCode() {
        return intStatuscode;
    }
}
