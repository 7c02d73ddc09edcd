/*
 * Mutable holder for trim interceptors, kept in insertion order.
 */
package app.feed;

import java.util.ArrayList;
import java.util.List;

public final class InterceptorList {
    public List<ClipTrimInterceptor> items = new ArrayList<>();
}
