/*
 * Stand-in for a Play Games call's pending result: it already holds its result and hands it to
 * the callback at once.
 */
package com.google.android.gms.common.api;

public class PendingResult<R> {

    public R objectResult;

    public PendingResult(R objectResult) {
        this.objectResult = objectResult;
    }

    public void setResultCallback(ResultCallback<R> objectCallback) {
        objectCallback.onResult(objectResult);
    }
}
