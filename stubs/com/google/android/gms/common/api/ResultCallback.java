/*
 * Stand-in for the Play Games result callback.
 */
package com.google.android.gms.common.api;

public interface ResultCallback<R> {

    void onResult(R objectResult);
}
