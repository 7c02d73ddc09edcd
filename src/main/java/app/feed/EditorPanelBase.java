package app.feed;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.creativetool.cover.CoverInfo;
import com.ss.android.ugc.aweme.creativetool.publish.PublishTitleInfo;

/**
 * Base for an editor panel bound to one activity, fragment and root view. All three are fixed at
 * construction. Subclasses supply the content, presenter, back, lifecycle, draft, cover, title and
 * listener hooks.
 */
public abstract class EditorPanelBase {
    public final Activity activity;
    public final Fragment fragment;
    public final View rootView;

    public abstract void initContent();

    /**
     * Builds the panel: its views first, then its title presenter, which reads them and reports to
     * the publish page that holds the panel.
     */
    public final void initialize() {
        initContent();
        initPresenter(new ChallengePresenter((PublishLogicFragment) fragment));
    }

    public abstract void initPresenter(EditorCallback callback);

    public abstract boolean onBackPressed();

    public abstract void onDestroy();

    public abstract void onDestroyView();

    public abstract void onDraftUpdate(DraftState draftState);

    public abstract void onHide();

    public abstract void onShow();

    public abstract void setCoverInfo(CoverInfo coverInfo);

    public abstract void setUserItem(UserItem user);

    public abstract void setTitleInfo(PublishTitleInfo publishTitleInfo);

    /**
     * Whether the panel holds back a publish click (PublishLogicFragment.onPublishClick returns
     * early on true). A panel holds nothing back unless it overrides this.
     */
    public boolean shouldBlockPublish() {
        return false;
    }

    /** Called first when the post button is clicked (PostClickListener); the panels prepare nothing. */
    public void beforePost() {
    }

    /** Called from the host fragment's onStop; the panels keep nothing to release then. */
    public void onStop() {
    }

    /** Called when the publish page asks its panel to refresh (ChallengePresenter.onRefresh); the panels redraw nothing. */
    public void refresh() {
    }

    public EditorPanelBase(Activity activity, Fragment fragment, View view) {
        this.activity = activity;
        this.fragment = fragment;
        this.rootView = view;
    }
}
