// Stand-in for the outside WebSocket channel SDK's Frame: one protobuf message of the channel,
// addressed by service and method, with headers and a typed, encoded payload.
package com.bytedance.common.wschannel.model;

import app.feed.FrameAdapter;
import app.feed.FrameBuilder;
import app.feed.HeaderEntry;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import java.util.List;
import java.util.Objects;

import okio.ByteString;

public final class Frame extends Message<Frame, FrameBuilder> {
    public static final ProtoAdapter<Frame> ADAPTER = new FrameAdapter();

    public final Long seqid;
    public final Long logid;
    public final Integer service;
    public final Integer method;
    public final List<HeaderEntry> headers;
    public final String payload_encoding;
    public final String payload_type;
    public final ByteString payload;

    public Frame(Long seqid, Long logid, Integer service, Integer method, List<HeaderEntry> headers,
            String payload_encoding, String payload_type, ByteString payload, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.seqid = seqid;
        this.logid = logid;
        this.service = service;
        this.method = method;
        this.headers = Internal.immutableCopyOf("headers", headers);
        this.payload_encoding = payload_encoding;
        this.payload_type = payload_type;
        this.payload = payload;
    }

    @Override
    public FrameBuilder newBuilder() {
        FrameBuilder builder = new FrameBuilder();
        builder.seqid = seqid;
        builder.logid = logid;
        builder.service = service;
        builder.method = method;
        builder.headers = Internal.copyOf("headers", headers);
        builder.payload_encoding = payload_encoding;
        builder.payload_type = payload_type;
        builder.payload = payload;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Frame)) {
            return false;
        }
        Frame o = (Frame) other;
        return unknownFields().equals(o.unknownFields()) && seqid.equals(o.seqid) && logid.equals(o.logid)
                && service.equals(o.service) && method.equals(o.method) && headers.equals(o.headers)
                && Objects.equals(payload_encoding, o.payload_encoding) && Objects.equals(payload_type, o.payload_type)
                && Objects.equals(payload, o.payload);
    }

    @Override
    public int hashCode() {
        return Objects.hash(unknownFields(), seqid, logid, service, method, headers, payload_encoding, payload_type, payload);
    }
}
