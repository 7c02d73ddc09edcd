/*
 * Bridge parameter wrapping a mutable list of NamedValue items, which is initially null.
 */
package app.feed;

import java.util.List;

public final class NamedValueList extends BridgeParams {
    public List<NamedValue> items;
}
