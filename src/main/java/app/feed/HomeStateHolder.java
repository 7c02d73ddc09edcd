package app.feed;

import androidx.fragment.app.FragmentActivity;

import com.ss.android.ugc.aweme.HomePageServiceImpl;
import com.ss.android.ugc.aweme.IHomePageService;

/**
 * What an activity knows of the home page: whether it is the home activity, and whether the home
 * tab is the one showing in it. Read from the home page service on every call.
 */
public final class HomeStateHolder {
    public final FragmentActivity activity;

    private HomeStateHolder(FragmentActivity activity) {
        this.activity = activity;
    }

    public static HomeStateHolder of(FragmentActivity activity) {
        return new HomeStateHolder(activity);
    }

    /** True when the activity is the home page's own activity. */
    public boolean isActive() {
        IHomePageService service = HomePageServiceImpl.getHomePageService(false);
        return service.getMainActivityClass().isInstance(activity);
    }

    /** True when the activity is the home activity and its home tab is showing. */
    public boolean isHomeVisible() {
        return isActive() && HomePageServiceImpl.getHomePageService(false).isOnHomeTab();
    }
}
