/*
 * Wire ProtoAdapter that writes and parses Frame messages as length-delimited protobuf. Fields 1
 * to 4 are seqid, logid, service and method, 5 is the repeated HeaderEntry handled by
 * HeaderEntry.ADAPTER, and 6 to 8 are payload encoding, payload type and payload bytes. Decoding
 * fills a FrameBuilder tag by tag and keeps unrecognized fields; its build() then enforces the
 * four ids. encodedSize and encode must stay in step, since a precomputed size is used as the
 * length prefix for the bytes written.
 */
package app.feed;

import com.bytedance.common.wschannel.model.Frame;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class FrameAdapter extends ProtoAdapter<Frame> {
    public FrameAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, Frame.class);
    }

    /**
     * Sum of each field's tagged size plus the raw unknown-field bytes; a seqid of 1 costs one tag
     * byte plus one varint byte, 2 in all. Null fields add 0 under Wire's encodedSizeWithTag.
     */
    public final int encodedSize(Frame message) {
        return UINT64.encodedSizeWithTag(1, message.seqid) + UINT64.encodedSizeWithTag(2, message.logid) +
                INT32.encodedSizeWithTag(3, message.service) + INT32.encodedSizeWithTag(4, message.method) +
                HeaderEntry.ADAPTER.asRepeated().encodedSizeWithTag(5, message.headers) +
                STRING.encodedSizeWithTag(6, message.payload_encoding) +
                STRING.encodedSizeWithTag(7, message.payload_type) +
                BYTES.encodedSizeWithTag(8, message.payload) + message.unknownFields().size();
    }

    public final void encode(ProtoWriter writer, Frame message) throws IOException {
        UINT64.encodeWithTag(writer, 1, message.seqid);
        UINT64.encodeWithTag(writer, 2, message.logid);
        INT32.encodeWithTag(writer, 3, message.service);
        INT32.encodeWithTag(writer, 4, message.method);
        HeaderEntry.ADAPTER.asRepeated().encodeWithTag(writer, 5, message.headers);
        STRING.encodeWithTag(writer, 6, message.payload_encoding);
        STRING.encodeWithTag(writer, 7, message.payload_type);
        BYTES.encodeWithTag(writer, 8, message.payload);
        // Unknown fields captured during decoding are appended last, so a frame carrying extra
        // fields keeps them when re-encoded.
        writer.writeBytes(message.unknownFields());
    }

    public final Frame decode(ProtoReader reader) throws IOException {
        FrameBuilder builder = new FrameBuilder();

        // beginMessage returns a token that endMessage needs to check that the whole nested
        // message was consumed.
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            switch (tag) {
                // nextTag gives -1 once this message's bytes are exhausted; build() then throws if
                // a required id was never read.
                case -1: {
                    reader.endMessage(token);
                    return builder.build();
                }
                case 1: {
                    builder.seqid = UINT64.decode(reader);
                    break;
                }
                case 2: {
                    builder.logid = UINT64.decode(reader);
                    break;
                }
                case 3: {
                    builder.service = INT32.decode(reader);
                    break;
                }
                case 4: {
                    builder.method = INT32.decode(reader);
                    break;
                }
                case 5: {
                    // Each occurrence of tag 5 appends one entry, so header order on the wire is
                    // kept.
                    builder.headers.add(HeaderEntry.ADAPTER.decode(reader));
                    break;
                }
                case 6: {
                    builder.payload_encoding = STRING.decode(reader);
                    break;
                }
                case 7: {
                    builder.payload_type = STRING.decode(reader);
                    break;
                }
                case 8: {
                    builder.payload = BYTES.decode(reader);
                    break;
                }
                default: {
                    // Unknown tags are read with the raw adapter for their wire type and kept, not
                    // dropped.
                    FieldEncoding encoding = reader.peekFieldEncoding();
                    Object value = encoding.rawProtoAdapter().decode(reader);
                    builder.addUnknownField(tag, encoding, value);
                }
            }
        }
    }

    /**
     * Copies the frame, redacts each header through its adapter, which drops their unknown fields,
     * and clears the frame's own unknown fields; the ids and payload fields stay as they are.
     */
    public final Frame redact(Frame message) {
        FrameBuilder builder = message.newBuilder();
        Internal.redactElements(builder.headers, HeaderEntry.ADAPTER);
        builder.clearUnknownFields();
        return builder.build();
    }

}
