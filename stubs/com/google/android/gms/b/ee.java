package com.google.android.gms.b;

import com.google.protobuf.nano.MessageNano;

// Stand-in for Play services' protobuf encoder.
public final class ee {
    public static byte[] a(MessageNano event) {
        return MessageNano.toByteArray(event);
    }
}
