/*
 * Keeps an ACallableS0S1100000_1 callback and, for each map it receives, queues an
 * ACallableS2S0200000_1 task with itself and the map on TaskExecutor's shared executor.
 */
package app.feed;

import Y.ACallableS0S1100000_1;
import Y.ACallableS2S0200000_1;

import java.util.Map;

public final class PopupDataReporter implements MapListener {



    public final ACallableS0S1100000_1 callback;

    public PopupDataReporter(ACallableS0S1100000_1 callback) {
        this.callback = callback;
    }

    @Override
    public void onMap(Map<String, Object> map) {
        TaskExecutor.execute(new ACallableS2S0200000_1(this, map, 44), TaskExecutor.sharedExecutor, null);
    }
}
