/*
 * Treats its input as a String and returns it as is.
 */
package app.feed;

import java.util.Date;

/**
 * Converter for String objects.
 */
public final class StringConverter implements Converter {

    public StringConverter() {
        new Date();
    }

    @Override
    public final String convert(Object input) {
        // A null input is returned as null; any input that is not a String throws
        // ClassCastException.
        return (String) input;
    }

}
