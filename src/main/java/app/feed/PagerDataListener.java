/*
 * Forwards pager adapter swaps to the host, but only for the host's own pager, along with whether
 * this listener is marked attached.
 */
package app.feed;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public final class PagerDataListener implements OnPagerAdapterChangeListener {

    public PagerHost host;
    /**
     * Never changed in this class; passed on unchanged with every adapter swap.
     */
    public boolean attached;

    public PagerDataListener(PagerHost host) {
        this.host = host;
    }

    @Override
    public final void onAdapterChanged(ViewPager viewPager, PagerAdapter adapter) {
        if (host.viewPager == viewPager) {
            host.setPagerAdapter(adapter, attached);
        }
    }
}
