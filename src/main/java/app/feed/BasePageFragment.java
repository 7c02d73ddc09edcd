/*
 * Base for fragments whose content is a page loaded into a layout inside the fragment's view.
 * onCreate records the creation time and then runs the onInitData and onInitViews hooks.
 * onActivityCreated finds the layout, releases any earlier layout it replaced, and loads the
 * subclass's page name with that time appended. findViewById2 remembers view lookups in
 * cachedViews, and onDestroyView empties that cache.
 */
package app.feed;

import android.os.Bundle;
import android.view.View;

import com.zhiliaoapp.musically.tg.R;

import java.util.HashMap;

public abstract class BasePageFragment extends CreationFragment {
    
    /**
     * Wall-clock milliseconds taken in onCreate; onActivityCreated appends it to the page URL, so
     * the fragment lifecycle's onCreate-before-onActivityCreated order is what makes it valid
     * there.
     */
    public long startTime;
    public SparkFragmentLayout contentView;
    public HashMap cachedViews;
    
    public BasePageFragment(byte marker) {
        super(R.layout.zx);
    }
    
    @Override
    public void clearViewCache() {
        HashMap hashMap = this.cachedViews;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
    
    public abstract String getPageName();

    public void onInitData() {
    }
    
    public void onInitViews() {
    }
    
    @Override
    public View findViewById2(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap<>();
        }
        // A lookup that found nothing is stored as null, and get returns null for it, so it is
        // searched again on the next call.
        View findViewById = (View) this.cachedViews.get(id);
        if (findViewById == null) {
            View view = this.getView();
            // With no view yet or any more, there is nothing to search, so null is returned and
            // nothing is cached.
            if (view != null) {
                findViewById = view.findViewById(id);
                this.cachedViews.put(id, findViewById);
            } else {
                findViewById = null;
            }
        }
        return findViewById;
    }
    
    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        SparkFragmentLayout previousContentView = this.contentView;
        this.contentView = this.rootView.findViewById(R.id.bq_);
        // A recreated view can hold a new layout instance; only a different, older one is
        // released, because releasing the current one would break the load below.
        if (previousContentView != null && previousContentView != this.contentView) {
            previousContentView.release();
        }
        SparkFragmentLayout sparkFragmentLayout = this.contentView;
        String pageUrl = getPageName();
        long createTime = this.startTime;
        String pageUrl2 = UrlParamUtils.appendPageCreateTime(pageUrl, createTime);
        sparkFragmentLayout.loadUrl(pageUrl2, null, null, null, false);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.startTime = System.currentTimeMillis();
        onInitData();
        onInitViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The current layout is released when the fragment itself is destroyed, not each time
        // its view is destroyed.
        if (this.contentView != null) {
            this.contentView.release();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy; clearing them keeps a later view from
        // getting stale lookups.
        clearViewCache();
    }
}
