package com.ss.android.ugc.aweme.bullet.business;

import app.feed.BaseModel;
import app.feed.BulletContext;
import app.feed.LynxPageParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Load statistics of an ad's Lynx page, kept by AdLynxStatClient as the Lynx view reports them:
 * when the page started, its first layout time, whether the page and its resources loaded and the
 * resource urls that came in, whether the first screen was reported, and whether it is hidden.
 */
public final class AdLynxStatBusiness extends HybridBusinessService.Business {
    public boolean pageLoaded;
    public boolean resourcesLoaded;
    public boolean firstScreenReported;
    public boolean hidden;
    /** Set when the page was left for good (onStop(true)). */
    public boolean stopped;
    /** First page layout time from the Lynx metrics; -1 when none came. */
    public long firstPageLayoutTime = -1;
    public long pageStartTime;
    /** When the page last reported a successful load; 0 before that. */
    public long loadSuccessTime;
    public final List<String> updatedUrls = new ArrayList<>();

    /** The page's Lynx params, held by the container as its web state; null on other pages. */
    public static LynxPageParams getPageParams(AdLynxStatBusiness business) {
        BulletContext context = business.context;
        BaseModel state = context == null ? null : context.getWebState();
        return state instanceof LynxPageParams ? (LynxPageParams) state : null;
    }

    public void onLoadSuccess() {
        loadSuccessTime = System.currentTimeMillis();
    }

    /** Ends the current showing, as AdWebStatBusiness.onStop does; finished marks the page as left for good. */
    public void onStop(boolean finished) {
        stopped = finished;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }
}
