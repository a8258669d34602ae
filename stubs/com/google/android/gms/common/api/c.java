package com.google.android.gms.common.api;

// Stand-in for Play services' GoogleApiClient: the connection to one API's service client.
public class c {
    final a_2.c a;

    c(a_2.c service) {
        this.a = service;
    }
}
