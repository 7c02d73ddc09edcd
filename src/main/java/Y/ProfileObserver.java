package Y;

import app.feed.AvatarInfo;
import app.feed.BaseProfileFragment;
import app.feed.BasicInfo;
import app.feed.CameraFilterFragment;
import app.feed.ChangeListener;
import app.feed.LoadingView2;
import app.feed.Observable;
import app.feed.ObserverSet;
import app.feed.ProfileViewModel2;
import app.feed.RefreshHeaderLayout;
import app.feed.RelationCountInfo;

/**
 * One observer for many live values of the profile screens: target is the object the caller
 * captured and index picks the body that handles each new value. An index with no body ignores
 * the value. T is the type of the observed value.
 */
public class ProfileObserver<T> implements ChangeListener<T>, Observable<T> {
    public final Object target;
    public final int index;

    public ProfileObserver(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public final void onChanged(T value) {
        switch (this.index) {
            case 1:
                ((BaseProfileFragment) this.target).bindAvatar((AvatarInfo) value);
                return;
            case 2:
                ((BaseProfileFragment) this.target).updateVisibility((BasicInfo) value);
                return;
            case 6:
                ((BaseProfileFragment) this.target).updateCounts((RelationCountInfo) value);
                return;
            case 3:
            case 4:
            case 7:
                // The bio, the recommended users and the follow relation all feed the header.
                ((BaseProfileFragment) this.target).updateHeader();
                return;
            case 5: {
                // The view model's loading flag drives the pull-to-refresh spinner.
                RefreshHeaderLayout refresh = ((BaseProfileFragment) this.target).swipeRefreshLayout;
                if (refresh != null) {
                    refresh.setRefreshing(Boolean.TRUE.equals(value));
                }
                return;
            }
            case 16: {
                // The album's save-under-way flag shows the spinner over the whole page.
                LoadingView2 spinner = ((CameraFilterFragment) this.target).loadingView;
                if (spinner != null) {
                    spinner.setVisibility(Boolean.TRUE.equals(value) ? 0 : 8);
                }
                return;
            }
            case 50:
                // The follow status of the shown user (an Integer) goes to the header buttons.
                if (value != null) {
                    ((ObserverSet) this.target).fragment.updateFollowState((Integer) value);
                }
                return;
            case 64:
            case 65: {
                // trigger tells whether the list is busy: refreshing or loading more.
                ProfileViewModel2 model = (ProfileViewModel2) this.target;
                model.trigger.setValue(Boolean.TRUE.equals(model.isRefreshing.getValue())
                        || Boolean.TRUE.equals(model.isLoadingMore.getValue()));
                return;
            }
            default:
                return;
        }
    }
}
