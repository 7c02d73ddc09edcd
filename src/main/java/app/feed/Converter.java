/*
 * Turns one value of type F into a value of type T.
 */
package app.feed;

public interface Converter<F, T> {

    T convert(F f);
}
