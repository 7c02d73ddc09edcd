/*
 * Holds a response as a data map and an exception, with value-based equality, hashing and toString
 * built from the two-element array that values() returns.
 */
package app.feed;

import java.util.Map;
import java.util.Objects;

public final class XJsResponse {
    public Exception error;
    public Map<String, Object> data;

    public XJsResponse(Map<String, ?> data, Exception error) {
        // The unchecked cast accepts a map of any value type, and the reference is stored as given
        // rather than copied.
        this.data = (Map<String, Object>) data;
        this.error = error;
    }
    
    /**
     * The order data, then error, matches the two %s slots in toString.
     */
    private Object[] values() {
        return new Object[]{this.data, this.error};
    }
    
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof XJsResponse)) {
            return false;
        }
        return StringFormatter.arrayEquals(((XJsResponse) o).values(), this.values());
    }
    
    @Override
    public final int hashCode() {
        return Objects.hash(this.values());
    }
    
    @Override
    public final String toString() {
        return StringFormatter.format2("XJsRequestFactory$JsResponse:%s,%s", this.values());
    }
}
