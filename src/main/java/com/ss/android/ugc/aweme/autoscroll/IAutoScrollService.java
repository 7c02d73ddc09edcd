/*
 * Auto-scroll contract: listener registration, a per-channel enable check, the current scrolling
 * state and the scroll mode.
 */
package com.ss.android.ugc.aweme.autoscroll;

import app.feed.PageStatus;

public interface IAutoScrollService {

    void setScrollListener(PageStatus listener);

    boolean isScrollEnabledFor(String channelId);

    boolean isAutoScrolling();

    String getScrollMode();
}
