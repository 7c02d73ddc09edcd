package app.feed;

import java.util.Locale;

/**
 * The contact name index for systems without ICU: encode gives a name's initial letter, upper-cased,
 * when it is a Latin letter A to Z, and "#" otherwise; decode gives the text it sorts by.
 */
public final class ContactNameIndexer implements StringTransformer {

    @Override
    public String encode(String name) {
        if (name == null || name.isEmpty()) {
            return "#";
        }
        String initial = name.substring(0, 1).toUpperCase(Locale.ENGLISH);
        char c = initial.charAt(0);
        return c >= 'A' && c <= 'Z' ? initial : "#";
    }

    @Override
    public String decode(String name) {
        return name == null ? "" : name;
    }
}
