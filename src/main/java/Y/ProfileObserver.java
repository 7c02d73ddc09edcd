package Y;

import app.feed.AvatarInfo;
import app.feed.BaseProfileFragment;
import app.feed.BasicInfo;
import app.feed.CameraFilterFragment;
import app.feed.ChangeListener;
import app.feed.CircularProgressLoadingView;
import app.feed.Observable;
import app.feed.ObserverSet;
import app.feed.OthersProfileStateViewModel;
import app.feed.RefreshHeaderLayout;
import app.feed.OthersProfileFragment;
import app.feed.ProfileTabPagerAdapter;
import app.feed.RelationCountInfo;
import app.feed.ScrollLockableView;
import app.feed.SelfProfileFragment;
import app.feed.TabInfo;
import app.feed.ApiResultWrapper;
import app.feed.ContactRefreshEvent;
import app.feed.ContactInviteItem;
import app.feed.ContactsPageModel;
import app.feed.FacebookFriendsModel;
import app.feed.CreationRecyclerView;
import app.feed.FailureResult;
import app.feed.ItemComparable;
import app.feed.LoadablePage;
import app.feed.LoadingPage;

import com.ss.android.ugc.aweme.profile.model.BlockStruct;
import com.ss.android.ugc.aweme.profile.model.FollowStatus;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.relation.find.contact.ContactsActivity;
import com.ss.android.ugc.aweme.relation.find.facbook.FacebookFriendsActivity;
import com.ss.android.ugc.aweme.relation.find.invite.InviteFriendsActivity;

import java.util.ArrayList;
import java.util.List;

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
                CircularProgressLoadingView spinner = ((CameraFilterFragment) this.target).loadingView;
                if (spinner != null) {
                    spinner.setVisibility(Boolean.TRUE.equals(value) ? 0 : 8);
                }
                return;
            }
            case 14: {
                // The album shown (all pictures first): its pictures fill the grid.
                app.feed.AlbumEntry entry = (app.feed.AlbumEntry) value;
                if (entry != null) {
                    ((CameraFilterFragment) this.target).getEffectViewModel().setData(entry.items, entry.hasMore, false, null, false);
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
                OthersProfileStateViewModel model = (OthersProfileStateViewModel) this.target;
                model.trigger.setValue(Boolean.TRUE.equals(model.isRefreshing.getValue())
                        || Boolean.TRUE.equals(model.isLoadingMore.getValue()));
                return;
            }
            case 8: {
                // The user's tabs: the first value builds the pager adapter and attaches it, later
                // values update its user and tab types (as OthersProfileFragment.onUserBound does).
                BaseProfileFragment fragment = (BaseProfileFragment) this.target;
                TabInfo info = (TabInfo) value;
                ScrollLockableView pager = fragment.getViewPager();
                if (info == null || info.page == null || pager == null) {
                    return;
                }
                ProfileTabPagerAdapter adapter = fragment.getPagerAdapter();
                boolean created = adapter == null;
                if (created) {
                    adapter = new ProfileTabPagerAdapter(fragment.getChildFragmentManager(), info.page.tabTypes);
                    fragment.setPagerAdapter(adapter);
                }
                adapter.updateUser(info.tab, created);
                if (created) {
                    pager.setAdapter(adapter);
                } else {
                    adapter.setTabTypes(info.page.tabTypes);
                }
                return;
            }
            case 35:
                // An auth change refreshes the profile-views badge, which also resets the flag.
                if (Boolean.TRUE.equals(value)) {
                    ((SelfProfileFragment) this.target).scheduleBadgeRefresh();
                }
                return;
            case 49: {
                // A block or unblock of the shown user switches the header's blocked state.
                BlockStruct block = (BlockStruct) value;
                if (block != null) {
                    ((ObserverSet) this.target).fragment.setBlockedState(block.userId, block.blockStatus == 1);
                }
                return;
            }
            case 51: {
                // The pending flag feeds the follow buttons: the last follow status is shown again.
                OthersProfileFragment fragment = ((ObserverSet) this.target).fragment;
                fragment.updateFollowState(fragment.getLastFollowStatus());
                return;
            }
            case 52: {
                // A follow status event for the shown user goes to the header buttons.
                FollowStatus status = (FollowStatus) value;
                if (status != null) {
                    ((ObserverSet) this.target).fragment.updateFollowState(status.followStatus);
                }
                return;
            }
            case 54: {
                // A loaded user is bound into the header the way a shown page binds its user (the
                // page only seeds userData while it is empty, so this does not come back here).
                User user = (User) value;
                if (user != null) {
                    OthersProfileFragment fragment = ((ObserverSet) this.target).fragment;
                    fragment.user = user;
                    fragment.onVisibilityChanged(false);
                    // The works list loads for the loaded user's ids, as setEnterParams loads it
                    // when the page is entered with both ids.
                    app.feed.ProfileParams ids = fragment.buildUserIds();
                    app.feed.ProfileWorksViewModel list = app.feed.ListViewModels.getListViewModel(fragment, 0);
                    if (!ids.uid.isEmpty() && !ids.secUid.isEmpty() && !ids.uid.equals(list.getMUserKey().uid)) {
                        list.updateUserKey(ids);
                        list.handleLoadMore();
                    }
                }
                return;
            }
            case 9:
                // The avatar flow got a picture (picked in the album or taken): it goes to the crop
                // page.
                if (value != null) {
                    ((com.ss.android.ugc.aweme.profile.edit.AvatarFlowActivity) this.target).showFragment(
                            app.feed.PreviewFragmentFactory.newInstance(null, null, true), "CropFragment");
                }
                return;
            case 15: {
                // The album page loaded the picked picture: the hosting flow's crop model takes it.
                app.feed.BitmapHolder holder = (app.feed.BitmapHolder) value;
                if (holder != null && holder.bitmap != null) {
                    ((CameraFilterFragment) this.target).getCameraViewModel().bitmap.setValue(holder.bitmap);
                }
                return;
            }
            case 12:
                // The avatar flow completed: the activity closes, and onDestroy hands the completed
                // result to the waiting callback.
                if (Boolean.TRUE.equals(value)) {
                    ((android.app.Activity) this.target).finish();
                }
                return;
            case 66: {
                // The contacts page's list state: a refresh keeps what is shown, loading shows the
                // spinner, a failure the network error; a loaded page lists its matched users, then
                // the header and the contacts to invite, or shows the empty state when it has none.
                ContactsActivity page = (ContactsActivity) this.target;
                LoadablePage<?> state = (LoadablePage<?>) value;
                if (state == null || state instanceof ContactRefreshEvent) {
                    return;
                }
                page.onPageLoaded(state);
                if (state instanceof LoadingPage) {
                    page.updateStateViews(false, false, false);
                } else if (state instanceof FailureResult) {
                    page.showNetworkError();
                } else {
                    ContactsPageModel model = ((ApiResultWrapper<ContactsPageModel>) state).value;
                    if (model.sections.isEmpty() && model.contacts.isEmpty()) {
                        page.onPageShown();
                        return;
                    }
                    List<ItemComparable> cells = new ArrayList<>(model.sections);
                    if (!model.contacts.isEmpty()) {
                        cells.add(model.header);
                        cells.addAll(model.contacts);
                    }
                    ((CreationRecyclerView) page.placeholderView).submitCells(cells);
                    page.showContent();
                    page.reportPageDuration();
                }
                return;
            }
            case 68: {
                // The Facebook friends page's list: loading shows the spinner; loaded friends are
                // listed; a refused sync or no friends shows the page's not-connected state.
                FacebookFriendsActivity page = (FacebookFriendsActivity) this.target;
                LoadablePage<?> state = (LoadablePage<?>) value;
                if (state == null || state instanceof ContactRefreshEvent) {
                    return;
                }
                page.onPageLoaded(state);
                if (state instanceof LoadingPage) {
                    page.updateStateViews(false, false, false);
                } else if (state instanceof ApiResultWrapper && !((ApiResultWrapper<FacebookFriendsModel>) state).value.friends.isEmpty()) {
                    ((CreationRecyclerView) page.placeholderView).submitCells(((ApiResultWrapper<FacebookFriendsModel>) state).value.friends);
                    page.showContent();
                    page.reportPageDuration();
                } else {
                    page.onPageShown();
                }
                return;
            }
            case 70: {
                // The invite page's list: loading shows the spinner, a failure the network error;
                // a loaded page lists the view model's contacts to invite.
                InviteFriendsActivity page = (InviteFriendsActivity) this.target;
                LoadablePage<?> state = (LoadablePage<?>) value;
                if (state == null) {
                    return;
                }
                page.onPageLoaded(state);
                if (state instanceof LoadingPage) {
                    page.updateStateViews(false, false, false);
                } else if (state instanceof FailureResult) {
                    page.showNetworkError();
                } else {
                    LoadablePage<List<ContactInviteItem>> list = page.getInviteViewModel().userListLiveData.value.userList;
                    List<ContactInviteItem> contacts = ((ApiResultWrapper<List<ContactInviteItem>>) list).value;
                    ((CreationRecyclerView) page.placeholderView).submitCells(contacts);
                    page.updateStateViews(!contacts.isEmpty(), contacts.isEmpty(), false);
                    page.reportPageDuration();
                }
                return;
            }
            case 71:
            case 72:
                // RecommendUsersViewModel: a change of the state holder or of the list state
                // rebuilds the merged page through the captured task.
                ((kotlin.jvm.functions.Function0<?>) this.target).invoke();
                return;
            case 56: {
                // The block event is handed on to the tab lists, which observe blockInfo.
                OthersProfileStateViewModel state = ((OthersProfileFragment) this.target).getStateHolder();
                if (state != null) {
                    state.blockInfo.setValue((BlockStruct) value);
                }
                return;
            }
            default:
                return;
        }
    }
}
