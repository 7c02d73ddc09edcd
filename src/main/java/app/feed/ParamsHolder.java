package app.feed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Base of the feed and profile pages: a visibility-aware fragment that reads its page parameters
 * (enter_from and the like) from its abilities, and tells subclasses when its view is shown or
 * hidden through onViewShown and onPageHidden.
 */
public abstract class ParamsHolder extends BaseVisibilityFragment {
    private boolean tabShown;

    /** Whether pages entered from enterFrom play on their own (auto scroll is on for it). */
    public static boolean isAutoPlayEnterFrom(String enterFrom) {
        return isAutoScrollEnabled(enterFrom);
    }

    /** The auto play mode reported with play events. */
    public static String getPlayMode() {
        return getAutoScrollMode();
    }

    /** The page parameter named key, as the page was opened with it. */
    public final String getParam(String key) {
        return getAbilityValue(key);
    }

    /**
     * The view model of that class shared with the hosting activity (which fills the profile
     * page's user in it); init runs on it each call.
     */
    public final <VM extends ViewModel> VM getJediViewModel(Class<VM> cls, Function1<? super VM, Unit> init) {
        VM viewModel = new ViewModelProvider(requireActivity()).get(cls);
        init.invoke(viewModel);
        return viewModel;
    }

    /** The page's feed list, when it offers one. */
    public final FeedListView getFeedListView() {
        return getAbility(FeedListView.class);
    }

    /** The abilities the page offers to its components; null means none. */
    public Map<Class<? extends BaseApi>, BaseApi> getAbilities() {
        return null;
    }

    @Override
    public Map<Class<? extends BaseApi>, BaseApi> createAbilities() {
        return getAbilities();
    }

    public boolean isFeedPage() {
        return false;
    }

    @Override
    public void onFirstShown() {
        super.onFirstShown();
        this.tabShown = false;
    }

    /** The first show of a view runs onTabVisible, each later one onTabResumed. */
    @Override
    public void onShow() {
        super.onShow();
        onViewShown();
        if (this.tabShown) {
            onTabResumed();
        } else {
            this.tabShown = true;
            onTabVisible();
        }
    }

    /** Bus events reach the page once more as a FeedEvent, which the feed pages handle. */
    @Override
    public void onResult(KeyValuePair message) {
        super.onResult(message);
        onEvent(new FeedEvent<>(message.key, message.value));
    }

    public void onEvent(FeedEvent<Object> event) {
    }

    public void onTabVisible() {
    }

    public void onTabResumed() {
    }

    @Override
    public void onHideInvisible() {
        super.onHideInvisible();
        onPageHidden();
    }

    /** Runs each time the page becomes visible to the user. */
    public void onViewShown() {
    }

    /** Runs each time the page stops being visible to the user. */
    public void onPageHidden() {
    }
}
