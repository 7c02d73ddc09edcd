// Stand-in for the outside Gecko library: the options of one update check. The listener and the
// polling level are the app's own objects, kept as they are handed over.
package com.bytedance.geckox;

import app.feed.LoopLevel;
import app.feed.UpdateListener;

import java.util.Map;

public class OptionCheckUpdateParams {
    public UpdateListener listener;
    public LoopLevel loopLevel;
    public boolean lazyUpdate;
    public boolean enableThrottle = true;
    public boolean innerRequestByUser;
    public int updatePriority;
    public Map<String, Map<String, Object>> customParam;

    /** A custom request parameter value. */
    public static class CustomValue {
        private final Object value;

        public CustomValue(Object value) {
            this.value = value;
        }

        public Object getValue() {
            return value;
        }
    }
}
