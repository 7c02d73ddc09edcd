/*
 * Enables the deferred action only while page 0 is selected; on reaching that page with an action
 * pending, it posts a runnable through the handler after the configured load-more delay.
 */
package app.feed;

import Y.ARunnableS2S0100000_1;

public final class FirstPageDeferredActionListener implements PageChangeCallback {
    public final DeferredAction pager;
    public AdapterBase handler;

    public FirstPageDeferredActionListener(DeferredAction pager, AdapterBase handler) {
        this.pager = pager;
        this.handler = handler;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int offset) {
    }

    @Override
    public final void onPageSelected(int index) {
        // enabled is rewritten on every selection, so moving off page 0 turns it off again.
        pager.enabled = index == 0;

        if (pager.enabled && pager.action != null) {
            AdapterBase handler = this.handler;

            Runnable runnable = new ARunnableS2S0100000_1(this, 224);

            // With no FeedLoadMoreScrollHolder config the delay is 0, and the runnable is posted
            // with no delay.
            long delay = (FeedLoadMoreScrollHolder.config != null
                    ? FeedLoadMoreScrollHolder.config.delay
                    : 0);
            {
                handler.postDelayed(runnable, delay);
            }
        }
    }
}
