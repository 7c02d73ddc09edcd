/*
 * Fragment that shows a five-tab speed bar. onActivityCreated sizes the tab bar and the root
 * view's bottom margin, adds the tabs and attaches a SpeedSelectListener. It then selects the tab
 * matching the SpeedViewModel's current speed. findViewById2 caches lookups until the view is
 * destroyed.
 */
package app.feed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.zhiliaoapp.musically.tg.R;

import java.util.HashMap;

public final class SpeedSelectorFragment extends CreationFragment {

    public final LazyValue viewModelLazy;

    public final LazyValue bottomMarginLazy;
    public TabBarView speedTabs;

    public SpeedSelectorFragment() {
        super(R.layout.a0v);

        viewModelLazy = LazyFactory.create(new ViewStubInflater(this, PageType.Page, 0));

        bottomMarginLazy = LazyFactory.create(new LazyInitializer(this, 352));
    }

    public final SpeedViewModel isPrepared() {
        return (SpeedViewModel) viewModelLazy.getValue();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        speedTabs = (TabBarView) rootView.findViewById(R.id.ckh);

        // A single attribute table is shared by all five tabs.
        LazyTable tabAttr = LazyTable.getArray(111);

        speedTabs.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Full width, and a height of 36 passed through DimenConverter and PixelRoundingUtils.
        speedTabs.getLayoutParams().height = PixelRoundingUtils.toPixels(DimenConverter.convert(36));

        DeviceUtil.apply(
            speedTabs,
            PixelRoundingUtils.toPixels(DimenConverter.convert(40)),
            0,
            PixelRoundingUtils.toPixels(DimenConverter.convert(40)),
            PixelRoundingUtils.toPixels(DimenConverter.convert(150)),
            true);
        speedTabs.setBGViewInitialVisibility(false);
        TabBarView speedTabs = this.speedTabs;

        // The tab order fixes the indexes the switch below uses: 0 EPIC, 1 SLOW, 2 NORMAL, 3 FAST,
        // 4 LAPSE. Reordering the tabs means changing that switch too.
        speedTabs.addItem(getString(R.string.eie), tabAttr);
        speedTabs.addItem(getString(R.string.e__), tabAttr);
        speedTabs.addItem(getString(R.string.eaf), tabAttr);
        speedTabs.addItem(getString(R.string.d7l), tabAttr);
        speedTabs.addItem(getString(R.string.eid), tabAttr);

        // The listener is attached before the first setCurrentItem call below.
        this.speedTabs.itemChangeListener = new SpeedSelectListener(this);
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin = ((Number) bottomMarginLazy.getValue()).intValue();
        rootView.setLayoutParams(layoutParams);
        // Select the tab for the current speed; NORMAL is the fallback.
        SpeedMode speedMode = isPrepared().getSpeedLiveData().getValue();
        if (speedMode != null) {
            // For example, FAST selects index 3 and returns; null or any mode not listed falls
            // through to index 2.
            switch (speedMode) {
                case EPIC:
                    this.speedTabs.setCurrentItem(0);
                    return;
                case SLOW:
                    this.speedTabs.setCurrentItem(1);
                    return;
                case NORMAL:
                    this.speedTabs.setCurrentItem(2);
                    return;
                case FAST:
                    this.speedTabs.setCurrentItem(3);
                    return;
                case LAPSE:
                    this.speedTabs.setCurrentItem(4);
                    return;
                default:
                    break;
            }
        }
        this.speedTabs.setCurrentItem(2);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Id-to-view cache used by findViewById2 and cleared in onDestroyView.
     */
    public HashMap viewCache48;

    @Override
    public void clearViewCache() {
        HashMap _$_findViewCache = this.viewCache48;
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }

    // Looks up views by id and caches the results.
    @Override
    public View findViewById2(int i) {
        if (this.viewCache48 == null) {
            this.viewCache48 = new HashMap();
        }
        // Views that are not found are stored as null and looked up again on the next call.
        View view = (View) this.viewCache48.get(Integer.valueOf(i));
        if (view == null) {
            View mView2 = this.getView();
            if (mView2 == null) {
                return null;
            }
            view = mView2.findViewById(i);
            this.viewCache48.put(Integer.valueOf(i), view);
        }
        return view;
    }

}
