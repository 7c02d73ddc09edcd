/*
 * Wire ProtoAdapter for HeaderEntry, with key as string field 1, value as string field 2, and
 * unknown fields written after them. Decoding loops over tags into a HeaderEntryBuilder, whose
 * build() throws if either string is missing; redaction strips only unknown fields and leaves key
 * and value as they are.
 */
package app.feed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class HeaderEntryAdapter extends ProtoAdapter<HeaderEntry> {
    public HeaderEntryAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, HeaderEntry.class);
    }

    public final int encodedSize(HeaderEntry value) {
        // For key "a" and value "bc" this is (1 tag + 1 length + 1) + (1 + 1 + 2) = 7 bytes, plus
        // any unknown bytes.
        return STRING.encodedSizeWithTag(1, value.key) + STRING.encodedSizeWithTag(2, value.value) + value.unknownFields().size();
    }

    public final void encode(ProtoWriter writer, HeaderEntry value) throws IOException {
        STRING.encodeWithTag(writer, 1, value.key);
        STRING.encodeWithTag(writer, 2, value.value);
        writer.writeBytes(value.unknownFields());
    }

    public final HeaderEntry decode(ProtoReader reader) throws IOException {
        HeaderEntryBuilder builder = new HeaderEntryBuilder();

        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            // -1 marks the end of this message's bytes; endMessage runs only after the loop exits.
            if (tag == -1) {
                break;
            }

            if (tag == 1) {
                builder.key = STRING.decode(reader);
            } else if (tag == 2) {
                builder.value = STRING.decode(reader);
            } else {
                // Tags other than 1 and 2 are kept rather than rejected.
                FieldEncoding encoding = reader.peekFieldEncoding();
                Object value = encoding.rawProtoAdapter().decode(reader);
                builder.addUnknownField(tag, encoding, value);
            }
        }
        reader.endMessage(token);

        // A repeated tag 1 or 2 overwrites the earlier one, so the last value read wins.
        return builder.build();
    }

    public final HeaderEntry redact(HeaderEntry value) {
        HeaderEntryBuilder builder = value.toBuilder();
        builder.clearUnknownFields();
        return builder.build();
    }

}
