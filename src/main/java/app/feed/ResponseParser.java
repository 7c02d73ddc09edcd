/*
 * Turns a response body fetched from a URL into a ParseResult.
 */
package app.feed;

public interface ResponseParser {
    ParseResult parse(String url, byte[] body);
}
