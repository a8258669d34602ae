package com.google.android.gms.b;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.g;

// Stand-in for Play services' API call base: a pending result that runs against a service client.
public final class f {
    public abstract static class a_2 extends com.google.android.gms.common.api.d<Status> {
        protected a_2(com.google.android.gms.common.api.a_2<?> api, com.google.android.gms.common.api.c client) {
        }

        // The failed result for a status; the subclass's contract, unused by this stand-in.
        protected abstract g c(Status status);

        protected abstract void b(com.google.android.gms.common.api.a_2.c client);

        public final void e(com.google.android.gms.common.api.a_2.c client) {
            b(client);
        }

        protected final void a(g result) {
            a = (Status) result;
        }
    }
}
