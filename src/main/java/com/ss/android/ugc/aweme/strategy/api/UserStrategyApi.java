/*
 * Declares one GET request for the user strategy, returning its StrategyInfoResponse wrapped in a
 * TaskExecutor.
 */
package com.ss.android.ugc.aweme.strategy.api;

import app.feed.GetRequest;
import app.feed.StrategyInfoResponse;
import app.feed.TaskExecutor;

public interface UserStrategyApi {
    @GetRequest("/lite/v2/user/strategy/")
    TaskExecutor<StrategyInfoResponse> getUserStrategy();
}
