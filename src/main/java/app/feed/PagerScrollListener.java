package app.feed;

import androidx.viewpager.widget.ViewPager;

/** The ViewPager counterpart of PageSessionScrollListener: a page scroll runs the session's frame tracking. */
public final class PagerScrollListener implements ViewPager.OnPageChangeListener {
    public PageSession session;

    public PagerScrollListener(PageSession pageSession) {
        this.session = pageSession;
    }

    /** Dragging or settling starts the session, and idle stops it. */
    @Override
    public final void onPageScrollStateChanged(int state) {
        if (state != ViewPager.SCROLL_STATE_IDLE) {
            this.session.start();
        } else {
            this.session.stop();
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
    }
}
