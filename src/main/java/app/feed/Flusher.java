/*
 * Single operation for pushing out buffered data.
 */
package app.feed;

public interface Flusher
{
    void flush();
}
