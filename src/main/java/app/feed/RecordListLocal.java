/*
 * Per-thread ArrayList: each thread sees its own list, made on first get.
 */
package app.feed;

import java.util.ArrayList;

public final class RecordListLocal extends ThreadLocal {
    @Override
    public final Object initialValue() {
        return new ArrayList<>();
    }
}
