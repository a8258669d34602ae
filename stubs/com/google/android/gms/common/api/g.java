package com.google.android.gms.common.api;

// Stand-in for Play services' Result: what a pending result holds.
public interface g {
}
