package com.google.android.gms.common.api;

/**
 * Stand-in for the Play Games result callback.
 */
public interface ResultCallback<R> {

    void onResult(R objectResult);
}
