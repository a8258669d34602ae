package com.google.android.gms.b;

import com.google.android.gms.common.api.Status;

// Stand-in for Play services' logger interface.
public interface ue {
    com.google.android.gms.common.api.d<Status> a(uf request);
}
