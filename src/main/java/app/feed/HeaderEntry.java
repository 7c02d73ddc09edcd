/*
 * Immutable Wire message for one header, a required string key and value, plus any unknown fields
 * carried through. Serialization uses the shared ADAPTER, a HeaderEntryAdapter, and equality,
 * hashing and toBuilder each take key, value and unknown fields together.
 */
package app.feed;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class HeaderEntry extends Message<HeaderEntry, HeaderEntryBuilder> {
    public static final ProtoAdapter<HeaderEntry> ADAPTER = new HeaderEntryAdapter();
    public static final long serialVersionUID = 0L;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED,
            tag = 1
    )
    public final String key;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED,
            tag = 2
    )
    public final String value;

    public HeaderEntry(String key, String value, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.key = key;
        this.value = value;
    }

    /**
     * Because build() rejects a null key or value, both fields are compared without null checks.
     */
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof HeaderEntry)) {
            return false;
        } else {
            HeaderEntry o = (HeaderEntry) other;
            return this.unknownFields().equals(o.unknownFields()) && this.key.equals(o.key) &&
                    this.value.equals(o.value);
        }
    }

    public final int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a
        // real hash of 0 is simply recomputed on each call.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            // Multiplying by 37 before each addition makes order matter, so swapping key and value
            // changes the hash.
            result = result * 37 + this.key.hashCode();
            result = result * 37 + this.value.hashCode();
            this.hashCode = result;
        }

        return result;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // Each part starts with ", "; replacing the first two characters with the prefix gives,
        // for key a and value b, ExtendedEntry{key=a, value=b}.
        builder.append(", key=").append(this.key);
        builder.append(", value=").append(this.value);
        return builder.replace(0, 2, "ExtendedEntry{").append('}')
                .toString();
    }

    /**
     * Returns the same builder as toBuilder, typed as the generic Message.Builder.
     */
    public final Builder newBuilder() {
        return toBuilder();
    }

    /**
     * Unknown fields are copied along, so rebuilding without changes gives an equal message.
     */
    public final HeaderEntryBuilder toBuilder() {
        HeaderEntryBuilder builder = new HeaderEntryBuilder();
        builder.key = this.key;
        builder.value = this.value;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

}
