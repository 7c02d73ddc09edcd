/*
 * Pair of string conversions, one in each direction, named decode and encode.
 */
package app.feed;

public interface StringTransformer {
    String decode(String str);

    String encode(String str);
}
