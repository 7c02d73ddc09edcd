// Stand-in for the outside video strategy library: told of the strategy engine's events.
package com.bytedance.vcloud.strategy;

public interface IStrategyEventListener {
    void onEvent(String videoId, int eventType, int value, String info);

    void onEventLog(String videoId, String eventLog);
}
