/*
 * Holds a named request with a url and MapReader params. Equality, hashing and toString all work
 * from the same three-element array that values() builds.
 */
package app.feed;

import java.util.Objects;

public final class XJsRequest {
    public String name;
    public String url;
    public MapReader params;

    public XJsRequest(String name, String url, MapReader params) {
        this.name = name;
        this.url = url;
        this.params = params;
    }
    
    /**
     * The order name, url, params must match the three %s slots in toString and the other object's
     * array in equals.
     */
    private Object[] values() {
        return new Object[]{this.name, this.url, this.params};
    }
    
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof XJsRequest)) {
            return false;
        }
        return StringFormatter.arrayEquals(((XJsRequest) o).values(), this.values());
    }
    
    @Override
    public final int hashCode() {
        // Hashing the same array that equals compares keeps the two consistent.
        return Objects.hash(this.values());
    }
    
    @Override
    public final String toString() {
        return StringFormatter.format2("XJsRequestFactory$JsRequest:%s,%s,%s", this.values());
    }
}
