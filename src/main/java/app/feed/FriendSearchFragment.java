/*
 * Builds a friend search page: a navigation bar pushed below the status bar with a back item and a
 * title, a search field with a clear button, a vertical friend list with an adapter and a scroll
 * listener, and a status view for the offline case. Once the views exist it observes the view
 * model's friend and loading data. When the device is online and a user is signed in, it asks
 * ToolsFriendsApi for recent friends and hands the view model, a seconds timestamp and the user's
 * ids to FollowFriendsContinuation. isInterceptingBack resets the search state and returns true on
 * every call.
 */
package app.feed;

import Y.ChangeObserver;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.creativetool.friends.api.ToolsFriendsApi;
import com.ss.android.ugc.aweme.profile.model.User;
import com.zhiliaoapp.musically.tg.R;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class FriendSearchFragment
        extends ViewModelFragment<EmptyState, FriendSearchViewModel> {
    public final LazyFactoryValue viewModel;
    public UserListAdapter friendsAdapter;
    public View clearButton;
    public NavigationBar navBar;
    public RecyclerView friendsList;
    public StatusView statusView;
    public boolean hasMoreFriends;
    public boolean loadingFriends;

    public EditText searchInput;
    public boolean searchEnabled;
    public HashMap viewCache;

    public final ChallengeRepository getViewModel() {
        return (ChallengeRepository) this.viewModel.getValue();
    }

    /**
     * Sets the friend data and the search result to null, then calls clearPageCallback; back
     * handling goes through this method.
     */
    public final void resetSearch() {
        ChallengeRepository vm = getViewModel();
        vm.friendsData.setValue((List<RecentFriend>) null);
        vm.searchResult.setValue((SearchUserResult) null);
        clearPageCallback();
    }

    @Override
    public final void clearViewCache() {
        HashMap hashMap = viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public final boolean isInterceptingBack() {
        // Reports the back press as intercepted on every call, after the search data is reset.
        resetSearch();
        return true;
    }

    @Override
    public final View findCachedViewById(int idRes) {
        // Views are cached by id. With no root view, null is returned and nothing is cached. An id
        // whose lookup found nothing is stored as null, and because a null hit falls through, it
        // is looked up again on the next call.
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        HashMap hashMap = viewCache;
        View v = (View) hashMap.get(Integer.valueOf(idRes));
        if (v != null) {
            return v;
        }
        View base = getView();
        if (base == null) {
            return null;
        }
        v = base.findViewById(idRes);
        hashMap.put(Integer.valueOf(idRes), v);
        return v;
    }

    @Override
    public final void onActivityCreated(Bundle savedState) {
        super.onActivityCreated(savedState);
        navBar = (NavigationBar) rootView.findViewById(R.id.c28);
        ViewGroup.LayoutParams lp = navBar.getLayoutParams();
        // Throws NullPointerException if the bar has no layout params yet; the cast below then
        // needs margin-type params.
        Objects.requireNonNull(lp, "");
        ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) lp;
        // Pushing the bar down by the status bar height keeps it out from under the status bar;
        // setLayoutParams applies the changed margin.
        mp.topMargin = PreviewHeightCalculator.getStatusBarHeight();
        navBar.setLayoutParams(mp);
        TransitionBuilder navActions = new TransitionBuilder();
        ButtonItem backItem = new ButtonItem();
        backItem.clear();
        backItem.iconRes = R.raw.icon_arrow_left_ltr;
        backItem.clickable = true;
        backItem.withAction(new LazyInitializer(this, 186));
        navActions.withEnter(new NavItem[]{backItem});
        TitleItem titleItem = new TitleItem();
        // The title text is the resource string with an @ in front.
        titleItem.title = "@" + getContext().getResources().getString(R.string.ee7);
        navActions.host = titleItem;
        navBar.setNavActions(navActions);
        searchInput = (EditText) rootView.findViewById(R.id.c26);
        searchInput.addTextChangedListener(new SearchTextWatcher(this));
        clearButton = rootView.findViewById(R.id.c25);
        clearButton.setOnClickListener(new SharedViewClickDispatcher(this, 76));
        rootView.findViewById(R.id.c2_);
        friendsList = (RecyclerView) rootView.findViewById(R.id.c29);
        friendsList.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
        friendsAdapter = new UserListAdapter();
        friendsList.setAdapter(friendsAdapter);
        friendsList.addOnScrollListener(new LoadMoreScrollListener(this));
        friendsAdapter.itemClickCallback =
                (kotlin.jvm.functions.Function1) new ExposeCallbackHandler(this, 151);
        statusView = (StatusView) rootView.findViewById(R.id.c2a);
        Context ctx = getContext();
        // The status view content is set only while a context is attached; its 100, 240 and 160
        // sizes all pass through BoxedDpConverter.toPx.
        if (ctx != null) {
            statusView.setTopMargin(BoxedDpConverter.toPx(ValueWrapper.wrap(Integer.valueOf(100))));
            StatusModel model = new StatusModel();
            model.policy = ExpandedPolicy.INSTANCE;
            model.icon = ContextCompatUtils.getDrawable(requireContext(), R.drawable.afh);
            model.title = ctx.getResources().getString(R.string.dpg);
            model.description = ctx.getResources().getString(R.string.cna);
            model.iconWidth = BoxedDpConverter.toPx(ValueWrapper.wrap(Integer.valueOf(240)));
            model.iconHeight = BoxedDpConverter.toPx(ValueWrapper.wrap(Integer.valueOf(160)));
            statusView.setStatus(model);
        }
        ChallengeRepository vm = getViewModel();
        // Both observers follow the view's lifecycle, so they stop when the view is destroyed.
        vm.friendsLiveData.observe(getViewLifecycleOwner(), new ChangeObserver(this, 106));
        vm.loadingState.observe(getViewLifecycleOwner(), new ChangeObserver(this, 107));
        // When offline, no request is made and the prepared status view is shown. When online
        // without a signed-in user, neither happens.
        if (RequestErrorCodes.isNetworkConnected(AppEnvironmentHolder.application)) {
            User user = AppServices.instance.getUserService().getCurrentUser();
            if (user != null) {
                vm = getViewModel();
                // Whole seconds by integer division, e.g. 12345 ms becomes 12.
                long timestampSeconds = System.currentTimeMillis() / 1000L;
                String userId = user.getUid();
                String secUid = user.secUid;
                ToolsFriendsApi.getApi().queryRecentFriends().continueWith(new FollowFriendsContinuation(vm, timestampSeconds, userId, secUid));
            }
        } else {
            statusView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public FriendSearchFragment() {
        super(R.layout.zs);
        this.viewModel = LazyFactory.lazy(new LazyInitializer(this, 185));
        this.searchEnabled = true;
    }
}
