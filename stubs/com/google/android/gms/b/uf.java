/*
 * Holds encoded log bytes, two byte-supplying hooks, and a nano protobuf message whose byte fields
 * 1 and 2 arrive as tags 10 and 18.
 */
package com.google.android.gms.b;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

// Stand-in for Play services' log request: the event, its producers and its encoded bytes.
public class uf {
    public byte[] b;
    public final a_2 h = new a_2();
    public b_2 i;
    public b_2 j;

    // Supplies a field of the event when it is still empty.
    public interface b_2 {
        byte[] a();
    }

    public static final class a_2 extends MessageNano {
        public byte[] k = WireFormatNano.EMPTY_BYTES;
        public byte[] r = WireFormatNano.EMPTY_BYTES;

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeBytes(1, k);
            output.writeBytes(2, r);
        }

        @Override
        protected int computeSerializedSize() {
            return CodedOutputByteBufferNano.computeBytesSize(1, k)
                    + CodedOutputByteBufferNano.computeBytesSize(2, r);
        }

        @Override
        public a_2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 10) {
                    k = input.readBytes();
                } else if (tag == 18) {
                    r = input.readBytes();
                } else if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }
}
