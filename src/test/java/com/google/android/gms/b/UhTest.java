/*
 * Robolectric tests that pass a uf request through uh.a(context).a(request).a(). They check the
 * returned Status code and the bytes left in service.a, which the first test decodes as a uf.a_2
 * message.
 */
package com.google.android.gms.b;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.android.gms.common.api.Status;
import com.google.protobuf.nano.MessageNano;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UhTest {
    private final ui service = (ui) ud.c_3.a;

    private static uf.b_2 producer(final byte[] bytes) {
        return new uf.b_2() {
            @Override
            public byte[] a() {
                return bytes;
            }
        };
    }

    @Test
    public void fillsOnlyEmptyFieldsThenLogsTheEncodedEvent() throws Exception {
        // Field h.k is preset to {1} and the producers return {2} and {3}; the test asserts only
        // that k keeps {1} and r holds {3}.
        uf request = new uf();
        request.h.k = new byte[] {1};
        request.i = producer(new byte[] {2});
        request.j = producer(new byte[] {3});

        Status status = uh.a(RuntimeEnvironment.getApplication()).a(request).a();

        uf.a_2 logged = MessageNano.mergeFrom(new uf.a_2(), service.a);
        assertArrayEquals(new byte[] {1}, logged.k);
        assertArrayEquals(new byte[] {3}, logged.r);
        assertEquals(0, status.a);
    }

    @Test
    public void throwingProducerEndsWithStatus10AndLogsNothing() {
        // Cleared first so the null check shows that this call wrote nothing.
        service.a = null;
        uf request = new uf();
        request.j = new uf.b_2() {
            @Override
            public byte[] a() {
                throw new IllegalStateException();
            }
        };

        // Expects status 10 when the producer throws, and the exception must not escape the call.
        assertEquals(10, uh.a(RuntimeEnvironment.getApplication()).a(request).a().a);
        assertNull(service.a);
    }
}
