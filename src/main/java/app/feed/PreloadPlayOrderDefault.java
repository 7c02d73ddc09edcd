/*
 * Null fallback for the startup preload play order list.
 */
package app.feed;

import java.util.List;

public interface PreloadPlayOrderDefault {
    List<String> DEFAULT = null;
}
