package com.google.android.gms.common.api;

// Stand-in for Play services' Status: the result code of a call.
public final class Status implements g {
    public final int a;

    /**
     * The message is dropped here, unlike Play services' Status, which keeps it for
     * getStatusMessage.
     */
    public Status(int code, String message) {
        this.a = code;
    }
}
