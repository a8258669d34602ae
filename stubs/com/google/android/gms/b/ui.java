package com.google.android.gms.b;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a_2;

// Stand-in for Play services' logger service: keeps the bytes it last logged and reports success.
public class ui implements a_2.c {
    public byte[] a;

    public void a(uk callback, uf request) {
        a = request.b;
        callback.a(new Status(0, null));
    }
}
