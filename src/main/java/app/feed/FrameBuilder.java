/*
 * Mutable builder that collects Frame fields during decoding or copying and produces a Frame. The
 * four ids are boxed, so an unset value stays null and can be detected; headers start as an empty
 * mutable list so decoding can append to it.
 */
package app.feed;

import com.bytedance.common.wschannel.model.Frame;
import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

public final class FrameBuilder extends Message.Builder<Frame, FrameBuilder> {
    public Long seqid;
    public Long logid;
    public Integer service;
    public Integer method;
    public String payload_encoding;
    public String payload_type;
    public ByteString payload;
    public List<HeaderEntry> headers;

    public FrameBuilder() {
        this.headers = Internal.newMutableList();
    }

    public final Frame build() {
        // If any of the four ids is null, missingRequiredFields builds an exception naming the
        // absent ones; headers and payload fields may be left unset.
        if (this.seqid != null && this.logid != null && this.service != null && this.method != null) {
            return new Frame(this.seqid, this.logid, this.service, this.method, this.headers, this.payload_encoding,
                    this.payload_type, this.payload, this.buildUnknownFields());
        } else {
            throw Internal.missingRequiredFields(this.seqid, "seqid", this.logid, "logid", this.service, "service",
                    this.method, "method");
        }
    }
}
