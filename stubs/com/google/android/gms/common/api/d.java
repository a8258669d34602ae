package com.google.android.gms.common.api;

// Stand-in for Play services' PendingResult: a result that can be read once it is set.
public class d<R extends g> {
    protected R a;

    public R a() {
        return a;
    }
}
