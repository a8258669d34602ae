package com.google.android.gms.b;

import com.google.android.gms.common.api.a_2;

// Stand-in for Play services' logger API, whose service client is the logger service.
public final class ud {
    public static final a_2<a_2.a_3.b_2> c_3 = new a_2<a_2.a_3.b_2>(new ui());
}
