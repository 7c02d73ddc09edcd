/*
 * Holds a name and value and renders them as "name: value".
 */
package app.feed;

/**
 * Immutable name/value pair.
 */
public final class NameValuePair implements NameValue, Cloneable {

    public final String name;
    public final String value;

    /**
     * Neither argument is checked, so a null name makes toString throw a NullPointerException.
     */
    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final String getValue() {
        return this.value;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public final String toString() {
        CharArrayBuilder charBuffer = new CharArrayBuilder(64);
        String name = getName();
        String value = getValue();
        // The 2 is the ": " separator; for example, "Host" with value "x" needs 4 + 2 + 1 = 7
        // chars and gives "Host: x".
        int packetSize = name.length() + 2;
        if (value != null) {
            packetSize = value.length() + packetSize;
        }
        // The buffer grows only when its free space is smaller than the length needed.
        if (packetSize > charBuffer.buffer.length - charBuffer.count) {
            charBuffer.ensureCapacity(charBuffer.count + packetSize);
        }
        charBuffer.append(name);
        charBuffer.append(": ");
        // A null value gives the name followed by ": " with nothing after it.
        if (value != null) {
            charBuffer.append(value);
        }
        return charBuffer.toString();
    }

}
