package com.google.android.gms.common.api;

import android.content.Context;

import com.google.android.gms.b.f;

// Stand-in for Play services' GoogleApi: runs calls against its API's service client.
public class n<O extends a_2.a_3> {
    private final c a;

    public n(Context context, a_2<O> api, O options, Object mapper) {
        this.a = new c(api.a);
    }

    public c d() {
        return a;
    }

    public <T extends f.a_2> T b(T call) {
        call.e(a.a);
        return call;
    }
}
