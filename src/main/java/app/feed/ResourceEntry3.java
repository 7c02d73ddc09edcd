/*
 * Serializable holder of three string fields: name, offset and url.
 */
package app.feed;

import java.io.Serializable;

public final class ResourceEntry3 implements Serializable, Cloneable {
    public String name;
    public String offset;
    public String url;
}
