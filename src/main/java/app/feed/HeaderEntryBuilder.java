/*
 * Builder for HeaderEntry whose build() requires both key and value, otherwise throwing an
 * exception from missingRequiredFields that names whichever is null.
 */
package app.feed;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class HeaderEntryBuilder extends Message.Builder<HeaderEntry, HeaderEntryBuilder> {
    public String key;
    public String value;

    public final HeaderEntry build() {
        if (this.key != null && this.value != null) {
            return new HeaderEntry(this.key, this.value, this.buildUnknownFields());
        } else {
            throw Internal.missingRequiredFields(this.key, "key", this.value, "value");
        }
    }
}
