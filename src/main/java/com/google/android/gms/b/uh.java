/*
 * Sends a request object to a service connection. The static factory builds an instance from a
 * context, and the public method wraps the request in a b_2 call object and passes it to b. When
 * the call runs against a connected client, it fills and encodes the request, then hands it to the
 * service with a callback that forwards the resulting Status. If filling or encoding throws a
 * RuntimeException, the call completes with status code 10 and the service is not called.
 */
package com.google.android.gms.b;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.protobuf.nano.MessageNano;

public class uh extends com.google.android.gms.common.api.n<com.google.android.gms.common.api.a_2.a_3.b_2> implements ue {

    uh(Context context) {
        super(context, ud.c_3, null, new ur());
    }

    public static ue a(Context context) {
        return new uh(context);
    }

    // Fills still-empty fields from the attached producers, then encodes the event.
    static void b(uf request) {
        // A field is filled only while its array is empty, so values already set on the request
        // are kept and a repeated call does not overwrite them.
        if (request.i != null && request.h.k.length == 0) {
            request.h.k = request.i.a();
        }
        if (request.j != null && request.h.r.length == 0) {
            request.h.r = request.j.a();
        }
        // Encoding comes after both fills so the bytes include any produced values; request.b is
        // replaced on each call.
        request.b = MessageNano.toByteArray(request.h);
    }

    @Override
    public com.google.android.gms.common.api.d<Status> a(uf request) {
        return b(new b_2(request, d()));
    }

    static final class b_2 extends f.a_2 {
        private final uf d;

        b_2(uf request, com.google.android.gms.common.api.c client) {
            super(ud.c_3, client);
            this.d = request;
        }

        @Override
        protected com.google.android.gms.common.api.g c(Status status) {
            return d(status);
        }

        @Override
        protected void b(com.google.android.gms.common.api.a_2.c client) {
            // The cast requires the connected client to be a ui; any other type throws
            // ClassCastException.
            a((ui) client);
        }

        protected Status d(Status status) {
            return status;
        }

        protected void a(ui service) {
            // The callback overrides only a(Status), and every other callback method inherited
            // from a_2 throws UnsupportedOperationException.
            uh.a_2 callback = new uh.a_2() {
                @Override
                public void a(Status status) {
                    uh.b_2.this.a(status);
                }
            };
            try {
                uh.b(this.d);
            } catch (RuntimeException e) {
                Log.e("ClearcutLoggerApiImpl", "derived ClearcutLogger.MessageProducer ", e);
                // The early return keeps a request that failed to encode from reaching the
                // service.
                a(new Status(10, "MessageProducer"));
                return;
            }
            service.a(callback, this.d);
        }
    }

    /**
     * A base callback in which every method throws, so subclasses override only the methods they
     * expect to be called.
     */
    static class a_2 extends uk.a_2 {
        @Override
        public void a(Status status) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void a(Status status, long j) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void b(Status status) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void b(Status status, long j) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void c(Status status) {
            throw new UnsupportedOperationException();
        }
    }
}
