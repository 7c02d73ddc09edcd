package app.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ss.android.ugc.aweme.main.homepage.MainActivity;
import com.ss.android.ugc.aweme.main.homepage.widget.tabs.TabIndexResolver;
import com.ss.android.ugc.aweme.tab.bottom.BottomTabManager;
import com.zhiliaoapp.musically.tg.R;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The home page's root fragment, holding the bottom tabs: a content container showing the
 * selected tab's page (kept by HomeTabManager as child fragments under their tab tags) and the
 * bottom TabBar.
 */
public class HomeTabsRootFragment extends Fragment implements TabDisplayCallback {
    /** The bottom tabs in bar order (their index is the tab index), with their labels. */
    private static final String[] TAB_NAMES = {"HOME", "DISCOVER", "CREATION", "NOTIFICATION", "USER"};
    private static final int[] TAB_LABELS = {R.string.home_tab_home, R.string.home_tab_discover,
            R.string.home_tab_creation, R.string.home_tab_inbox, R.string.home_tab_profile};

    /** The bottom tabs' pages. */
    public final HomeTabManager tabManager = new HomeTabManager(this);

    /** The home activity hosting the bottom tab bar. */
    public HomeTabActivity tabHost;

    /** Which bottom tab is selected and the page it shows (-1 and no page before the first). */
    public final TabNavigator tabNavigator = new TabNavigator();

    /** Set while a web page has the bottom bar hidden (JS events 24 and 25). */
    public boolean initialized;

    /** Holds the source of the second tab's page (the explore page), made on first use. */
    public final LazyValue<PanelEventSourceHolder> pageMonitor =
            LazyFactory.create(() -> new PanelEventSourceHolder(new PanelFactory()));

    /** The drawables of the download bubble, as last handed to showDownloadBubble; null before. */
    public java.util.Map<String, ? extends android.graphics.drawable.Drawable> downloadBubbleDrawables;

    /**
     * Takes the loaded drawables of the download bubble (an empty map when none loaded). The
     * fragment has no bubble view of its own, so they are kept for the page that draws it.
     */
    public void showDownloadBubble(java.util.Map<String, ? extends android.graphics.drawable.Drawable> drawables) {
        this.downloadBubbleDrawables = drawables;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.home_tabs, container, false);
    }

    /**
     * Builds the bottom tabs into the bar, hands the bar and this fragment (as the display
     * callback) to BottomTabManager, gives the activity its back-press handler and shows HOME.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TabBar tabBar = view.findViewById(R.id.home_tab_bar);
        TabItemView homeTab = null;
        for (int i = 0; i < TAB_NAMES.length; i++) {
            // Type 0 is a plain tab item; a bold text config with a string id shows that string.
            BottomTabConfig config = new BottomTabConfig(TAB_NAMES[i], 0, 0,
                    new BottomTabTextConfig(null, TAB_LABELS[i], true, 1), new BottomTabIconConfig(0, 0, 0, true, 0),
                    null, 0x20);
            TabItemView item = new TabItemView(view.getContext());
            item.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            item.setOnClickListener(new BottomTabItemClickListener(item, tabBar, config));
            tabBar.tabIndexes.put(config.name, i);
            TabBar.addTab(tabBar, item, config, i == 0, 0);
            tabBar.tabRow.addView(item);
            if (i == 0) {
                homeTab = item;
            }
        }
        tabBar.selectTab(homeTab);
        tabBar.setOnTabClickListener(new BottomTabListener());
        BottomTabManager.release();
        BottomTabManager.tabBar = tabBar;
        getViewLifecycleOwner().getLifecycle().addObserver(BottomTabManager.getLifecycleObserver());
        BottomTabManager.lifecycleOwner = getViewLifecycleOwner();
        BottomTabManager.tabChangeListener = this;
        if (getActivity() instanceof BackPressStateBindCallback) {
            ((BackPressStateBindCallback) getActivity()).bindStateHolder(new DiscoverTabBackPressHandler(this));
        }
        display(homeTab);
    }

    @Override
    public void display(BaseBottomTabItem item) {
        displayWithParams(item, null, null, null);
    }

    /**
     * Shows the page of the tab switched to (the first argument) and hides the others; the
     * creation tab opens the creation flow instead and is not selected. Once the page shows, the
     * activity learns the tab index (onProgress) and the callback runs.
     */
    @Override
    public boolean displayWithParams(BaseBottomTabItem target, BaseBottomTabItem current, Map<String, ? extends Object> params,
            Function0<Unit> callback) {
        String tag = TabTypeMapper.mapTabName(TabItemUtils.getTabText(target));
        Fragment page;
        switch (tag) {
            case "HOME":
                page = tabManager.getHomeFragment();
                break;
            case "SECOND":
                page = tabManager.getSecondFragment().getTracker();
                break;
            case "NOTIFICATION":
                page = tabManager.getNotificationFragment();
                break;
            case "USER":
                page = tabManager.getUserFragment();
                break;
            case "CREATION":
                CreativeServices.defaultService.getNavigator().launch(requireActivity());
                return false;
            default:
                return false;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment != page) {
                transaction.hide(fragment);
            }
        }
        if (!page.isAdded()) {
            transaction.add(R.id.home_tab_content, page, tag);
        }
        transaction.show(page);
        int index = TabIndexResolver.indexOf(TabItemUtils.getTabText(target));
        tabNavigator.index = index;
        tabNavigator.currentPage = page;
        tabManager.currentTab = index;
        tabManager.currentFragment = page;
        // Runs after the bar has selected the tab, so the activity reads the new selection.
        transaction.runOnCommit(() -> {
            if (getActivity() instanceof HomeTabSwitchCallback) {
                ((HomeTabSwitchCallback) getActivity()).onProgress(index);
            }
            if (callback != null) {
                callback.invoke();
            }
        });
        transaction.commitAllowingStateLoss();
        return true;
    }

    /** Shows or hides the bottom tab bar; a View visibility constant. */
    public void setBottomBarVisibility(int visibility) {
        TabBar tabBar = tabHost != null ? tabHost.getTabBar() : null;
        if (tabBar != null) {
            tabBar.setVisibility(visibility);
        }
    }

    /**
     * The progress of the page shown in the home tab: the progress source the home activity's pages
     * provide, null when the host is not the home activity or no page provides one.
     */
    public ProgressSource getCurrentTabPage() {
        return tabHost instanceof MainActivity ? ((MainActivity) tabHost).findProgressSource() : null;
    }

    /** The selected bottom tab: its index (-1 before any) and the page fragment it shows. */
    public static final class TabNavigator {
        public int index = -1;
        public Fragment currentPage;

        public Fragment getCurrentPage() {
            return currentPage;
        }
    }
}
