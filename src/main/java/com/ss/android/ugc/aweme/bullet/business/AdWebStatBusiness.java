package com.ss.android.ugc.aweme.bullet.business;

/**
 * Stay statistics of an ad's web page, the web counterpart of AdLynxStatBusiness: how long the
 * page was shown (counted from each resume to the next stop), whether its bottom panel is expanded
 * and whether it is hidden.
 */
public final class AdWebStatBusiness extends HybridBusinessService.Business {
    public boolean hidden;
    public boolean expanded;
    public boolean stopped;
    /** When the page was last resumed; 0 while it is not showing. */
    public long resumeTime;
    /** Total time shown, in ms. */
    public long stayTime;

    public void onResume() {
        stopped = false;
        hidden = false;
        resumeTime = System.currentTimeMillis();
    }

    /** Ends the current showing; finished marks the page as left for good. */
    public void onStop(boolean finished) {
        if (resumeTime > 0) {
            stayTime += System.currentTimeMillis() - resumeTime;
            resumeTime = 0;
        }
        stopped = finished;
    }

    public void onPageStop() {
        onStop(true);
    }

    public void onExpand() {
        expanded = true;
    }

    /** The panel folded back; hidden when it was folded away entirely. */
    public void onCollapse(boolean hidden) {
        expanded = false;
        this.hidden = hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }
}
