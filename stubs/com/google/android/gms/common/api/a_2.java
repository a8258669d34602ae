package com.google.android.gms.common.api;

// Stand-in for Play services' Api: names an API and holds the service client its calls run against.
public final class a_2<O extends a_2.a_3> {
    public final c a;

    public a_2(c service) {
        this.a = service;
    }

    public interface c {
    }

    public interface a_3 {
        final class b_2 implements a_3 {
        }
    }
}
