/*
 * Hosts the album's media pages in a swipeable pager with a tab strip. onActivityCreated builds
 * CreativePagerAdapter from the config type, the child fragment manager, the arguments and the
 * activity. It shows and links the tabs only when the type is neither 0 nor 1, and opens on the
 * first page. onDestroy removes the adapter's three page fragments from its fragment manager.
 */
package app.feed;

import kotlin.jvm.functions.Function1;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentActivity;
import android.os.Bundle;
import android.view.View;

import com.zhiliaoapp.musically.tg.R;

import java.util.HashMap;

public final class MediaPagerFragment extends CreationFragment {
    
    public final LazyFactoryValue viewModel$delegate = LazyFactory.lazy(new ViewModelLazyFactory(this, PageType.Page, 76));
    
    public MediaTypeTabLayout tabLayout;
    public SwipeViewPager viewPager;
    public CreativePagerAdapter pagerAdapter;

    // Touches the enum so that it is initialized together with this class
    static {
        MediaPart.MediaList.name();
    }
    
    public MediaPagerFragment() {
        super(R.layout.zz);
    }
    
    public final AlbumViewModel getViewModel() {
        return (AlbumViewModel)this.viewModel$delegate.getValue();
    }
    public HashMap cachedViews;
    @Override
    public final void clearViewCache() {
        HashMap hashMap = this.cachedViews;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
    @Override
    public final View findViewById2(int id) {
        if (cachedViews == null) {
            cachedViews = new HashMap<>();
        }
        View findViewById = (View)this.cachedViews.get(id);
        if (findViewById == null) {
            View view = getView();
            if (view != null) {
                findViewById = view.findViewById(id);
                cachedViews.put(id, findViewById);
            } else {
                findViewById = null;
            }
        }
        return findViewById;
    }
    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        tabLayout = rootView.findViewById(R.id.d1q);
        int type = getViewModel().mediaConfig.type;
        boolean showTabs = true;
        // Types 0 and 1 hide the tab strip, and showTabs then keeps the pager from being linked to
        // it below.
        if (type == 1 || getViewModel().mediaConfig.type == 0) {
            showTabs = false;
            tabLayout.setVisibility(View.GONE);
        }
        viewPager = (SwipeViewPager)rootView.findViewById(R.id.d2c);
        getViewModel();
        // ViewPager keeps up to three pages attached on each side of the current one.
        viewPager.setOffscreenPageLimit(3);
        int pageType = this.getViewModel().mediaConfig.type;
        FragmentManager fragmentManager = this.getChildFragmentManager();
        Bundle arguments = this.getArguments();
        FragmentActivity activity = this.getActivity();
        pagerAdapter = new CreativePagerAdapter(pageType, fragmentManager, arguments, activity);
        viewPager.setAdapter(pagerAdapter);
        if (showTabs) {
            tabLayout.setupWithViewPager(viewPager);
            // The click handler is set only when the tabs are linked.
            tabLayout.onItemClick = (Function1) new ActionBindingHandler(this, 186);
        }
        // Passing false jumps to the first page without a smooth scroll.
        viewPager.setCurrentItem(0, false);
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null if onActivityCreated never ran, so there are no pages to remove.
        CreativePagerAdapter creativePagerAdapter = pagerAdapter;
        if (creativePagerAdapter != null) {
            FragmentUtils.removeFragment(creativePagerAdapter.fragmentManager, creativePagerAdapter.getFirstPage());
            FragmentUtils.removeFragment(creativePagerAdapter.fragmentManager, creativePagerAdapter.getSecondPage());
            FragmentUtils.removeFragment(creativePagerAdapter.fragmentManager, creativePagerAdapter.resolvePageType());
        }
    }
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
