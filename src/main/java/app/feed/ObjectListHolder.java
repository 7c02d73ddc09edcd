/*
 * Wrapper around one public list of arbitrary objects that callers may read, fill or replace.
 */
package app.feed;

import java.util.ArrayList;

public final class ObjectListHolder {
    public ArrayList<Object> items = new ArrayList<>();
}
