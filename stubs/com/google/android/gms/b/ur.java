package com.google.android.gms.b;

// Stand-in for Play services' status-to-exception mapper: nothing here throws a status.
public class ur {
}
