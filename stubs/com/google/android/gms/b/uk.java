package com.google.android.gms.b;

import com.google.android.gms.common.api.Status;

// Stand-in for Play services' logger callbacks and their base class.
public interface uk {
    void a(Status status);

    void a(Status status, long j);

    void b(Status status);

    void b(Status status, long j);

    void c(Status status);

    abstract class a_2 implements uk {
    }
}
