package app.feed;

/**
 * A simple representation of a record header: a name/value pair.
 */
public final class NameValueHeaderEntry implements NameValue, Cloneable {

    /** The header name. Never null. */
    public final String name;

    /** The header value, if any. */
    public final String value;

    /**
     * Creates a header for the given name and optional value.
     *
     * @param name    the header name, not {@code null}
     * @param value   the header value, may be {@code null}
     */
    public NameValueHeaderEntry(String name, String value) {
        // Rejects a null name with an empty message, so name is never null afterwards and equals
        // and toString can use it without checks.
        if (name == null) {
            throw new IllegalArgumentException("");
        }
        this.name = name;
        this.value = value;
    }

    /**
     * Returns the name of the header entry.
     *
     * @return the header name
     */
    @Override
    public final String getName() {
        return this.name;
    }

    /**
     * Returns the value of the header entry.
     *
     * @return the header value
     */
    @Override
    public final String getValue() {
        return this.value;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Tests if this header has the same name and value as another object.
     *
     * @param obj   the object to test, or {@code null}
     *
     * @return  {@code true} if the argument is a header with the same
     *          name and value as this header, {@code false} otherwise
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == null) return false;
        if (this == obj) return true;
        // Two null values count as equal. A null value never equals a non-null one.
        if (obj instanceof NameValueHeaderEntry) {
            NameValueHeaderEntry header = (NameValueHeaderEntry) obj;
            return this.name.equals(header.name)
                    && (this.value == null ? header.value == null : this.value.equals(header.value));
        }
        return false;
    }

    /**
     * Generates a hash code for this header.
     *
     * @return  the hash code of this header
     */
    @Override
    public final int hashCode() {
        // Starts from 17 and mixes in name, then value. Equal headers always hash alike because
        // both use the same fields.
        int hash = HashUtils.combine(17, this.name);
        return HashUtils.combine(hash, this.value);
    }

    /**
     * Obtain a string representation of this header entry in the form
     * {@code name=value}, or just {@code name} when there is no value.
     *
     * @return  a string representation of this header
     */
    @Override
    public final String toString() {
        // The extra 1 is for '='. For example, "k" and "v" give 3 chars, "k=v". A null value gives
        // just "k".
        int bufferSize = this.name.length();
        if (this.value != null) {
            bufferSize += this.value.length() + 1;
        }
        CharArrayBuilder charBuffer = new CharArrayBuilder(bufferSize);
        charBuffer.append(this.name);
        if (this.value != null) {
            charBuffer.append("=");
            charBuffer.append(this.value);
        }
        return charBuffer.toString();
    }

}
