/*
 * Runs the set-username step of an account flow. The user edits a name, prefilled from a User
 * argument when one is passed. onCreate reads the platform argument and logs the show event.
 * onViewCreated binds the input field, builds the suggestion list, attaches click and text
 * listeners, and observes the view model's error and success LiveData. handleError turns an
 * ApiException payload into a footer message and name suggestions, and updateFooter drives the
 * loading button and the input tip. Skipping with a User applies its login and jumps to the finish
 * page; the keyboard opens through a delayed task on a main-thread handler that onDestroyView
 * cancels.
 */
package app.feed;

import Y.ChangeObserver;
import app.lambda.DelayedRunnable;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ss.android.ugc.aweme.profile.model.User;
import com.zhiliaoapp.musically.tg.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class SetUsernameFragment extends BaseAccountFlowFragment {
    /**
     * View lookups keyed by id; cleared in onDestroyView so views from a destroyed layout are not
     * reused.
     */
    public HashMap viewCache;
    public EditText usernameEditText;
    /**
     * Null until onViewCreated; while it is null, handleError skips the suggestions.
     */
    public ListController listController;
    /**
     * Bound to the main looper, so showKeyboardTask always runs on the UI thread.
     */
    public final Handler handler;
    public String platform;
    /**
     * The User from the "user" argument, or null; onSkip finishes the flow itself only when this
     * is set.
     */
    public User user;
    public boolean isLoading;
    /**
     * isInteractive returns this flag. onSkip clears it, so back navigation is refused once the user
     * has skipped.
     */
    public boolean isFirstVisit;

    /**
     * Built lazily by LazyFactory on the first getViewModel call, using the supplier created in
     * the constructor.
     */
    public final LazyValue viewModel$vmlib_release;

    public final Runnable showKeyboardTask;

    @Override
    public final int getLayoutId() {
        return R.layout.x0;
    }

    @Override
    public final HeaderConfig getPageConfig() {
        HeaderConfig z = new HeaderConfig(null, false, null, null, false, null, false, false, 1023);
        z.title = " ";
        z.primaryText = getString(R.string.csj);
        z.secondaryText = getString(R.string.csi);
        z.actionText = getString(R.string.e_p);
        z.showClose = true;
        z.pageTag = "set_username";
        z.showBack = true;
        return z;
    }

    @Override
    public final void clearViewCache() {
        HashMap map = viewCache;
        if (map != null) {
            map.clear();
        }
    }

    @Override
    public final boolean isInteractive() {
        return isFirstVisit;
    }

    @Override
    public final void onShow() {
        super.onShow();
        // R.id.col is the suggestion RecyclerView set up in onViewCreated; it is visible only
        // while this page is shown.
        getViewById(R.id.col).setVisibility(View.VISIBLE);
    }

    @Override
    public final void onHideInvisible() {
        super.onHideInvisible();
        getViewById(R.id.col).setVisibility(View.GONE);
    }

    @Override
    public final void onSkip() {
        // Cleared first, so the flag is off on both paths, including the fall-through to
        // super.onSkip.
        isFirstVisit = false;
        EventParams y = new EventParams();
        y.put("platform", platform);
        AppLogEventTracker.logMap("click_username_skip", y.params);
        User user1 = this.user;
        // With a user, the flow applies that login and jumps to FINISH; without one, the base skip
        // handles it.
        if (user1 != null) {
            User user = user1;
            LoginUserHelper.applyUserLogin(user, platform);
            Bundle bundle = getArguments();
            // A missing arguments bundle is replaced by an empty one, so navigate always receives
            // next_page.
            if (bundle == null) {
                bundle = new Bundle();
            }
            bundle.putInt("next_page", AccountFlowPage.FINISH.value);
            navigate(bundle);
            return;
        }
        super.onSkip();
    }

    @Override
    public final void handleResult(int type, String content) {
        // Every lookup is null-checked, so a result that arrives after the view is gone does
        // nothing.
        View view = getViewById(R.id.coj);
        if (view != null) {
            View view2 = view;
            SettingItemView view3 = (SettingItemView) view2.findViewById(R.id.c5d);
            if (view3 != null) {
                SettingItemView view4 = view3;
                view4.setLabel(content);
            }
        }
    }

    @Override
    public final void onLoadingEnd() {
        // Does nothing once the view is destroyed, because getViewById then returns null.
        LoadingButton y = (LoadingButton) getViewById(R.id.cok);
        if (y != null) {
            LoadingButton loadingButton = y;
            loadingButton.reset();
        }
    }

    @Override
    public final void onLoadingStart() {
        LoadingButton y = (LoadingButton) getViewById(R.id.cok);
        if (y != null) {
            boolean f = true;
            LoadingButton loadingButton = y;
            loadingButton.showLoading(f);
        }
    }

    /**
     * Only an ApiException whose data gives a non-empty status_msg shows that message with the
     * button disabled; any other error re-enables the button and restores the divider. For
     * example, a JSON string carrying status_msg "taken" and suggestions ["a","b"] fills the list
     * with [a, b], shows "taken" and disables the button.
     */
    public final void handleError(Throwable it) {
        if (it instanceof ApiException) {
            ApiException apiException = (ApiException) it;
            String str;
            if (apiException.data != null) {
                Object obj = apiException.data;
                List<String> suggestions;
                if (obj instanceof ErrorResponse) {
                    ErrorResponse response = (ErrorResponse) obj;
                    suggestions = response.suggestions;
                    str = response.status_msg;
                } else if (obj instanceof String) {
                    // The error payload may still be raw JSON
                    ErrorResponse response = new Gson().fromJson((String) obj, ErrorResponse.class);
                    // Gson returns null for an empty JSON string; both fields then stay null and
                    // only the default footer is shown.
                    if (response != null) {
                        suggestions = response.suggestions;
                        str = response.status_msg;
                    } else {
                        str = null;
                        suggestions = null;
                    }
                } else {
                    str = null;
                    suggestions = null;
                }
                ListController suggestionListController = listController;
                if (suggestionListController != null) {
                    List obj3;
                    ArrayList obj4;
                    // Suggestions go into a fresh ArrayList; when there are none, setData gets
                    // null rather than an empty list, even if a message is shown.
                    if (suggestions != null && (obj3 = UrlListUtils.copyOf((Iterable) suggestions)) != null) {
                        obj4 = new ArrayList<>(obj3);
                    } else {
                        obj4 = null;
                    }
                    suggestionListController.setData(obj4);
                }
            } else {
                str = null;
            }
            if (!TextUtils.isEmpty(str)) {
                updateFooter(false, 1, str);
                return;
            }
        }
        updateFooter(true, 1, null);
    }

    /**
     * z sets whether the loading button is enabled. A null tipContent restores the divider style
     * instead of showing a label. The input tip is refreshed only when tipType changes, so two
     * calls with 1 refresh it at most once. Unlike handleResult, nothing here is null-checked, so
     * the view must exist when this is called.
     */
    public final void updateFooter(boolean z, int tipType, String tipContent) {
        LoadingButton y = (LoadingButton) getViewById(R.id.cok);
        LoadingButton loadingButton = y;
        loadingButton.setEnabled(z);
        if (tipContent == null) {
            ((SettingItemView) getViewById(R.id.coj).findViewById(R.id.c5d)).applyDividerStyle();
        } else {
            ((SettingItemView) getViewById(R.id.coj).findViewById(R.id.c5d)).setLabel(tipContent);
        }
        View view = getViewById(R.id.coj);
        InputFieldView zv = (InputFieldView) view.findViewById(R.id.c5c);
        if (tipType != zv.tipType) {
            zv.tipType = tipType;
            zv.refreshTip();
        }
    }

    /**
     * While getView is null the miss is not cached, so lookups made before onCreateView retry once
     * the view exists; an id that resolved to null is searched again on every call.
     */
    public final View getViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            View mView = this.getView();
            if (mView == null) {
                view = null;
            } else {
                view = mView.findViewById(i);
                this.viewCache.put(i, view);
            }
        }
        return view;
    }

    public final SetUsernameFragmentViewModel getViewModel() {
        return (SetUsernameFragmentViewModel) this.viewModel$vmlib_release.getValue();
    }

    public final void scheduleKeyboard() {
        // Removing first keeps at most one pending task, so each call moves the keyboard task to
        // 1000 ms after the latest call.
        handler.removeCallbacks(showKeyboardTask);
        handler.postDelayed(showKeyboardTask, 1000L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // platform ends up "" when there are no arguments or no platform entry.
        String obj2 = "";
        if (bundle != null) {
            String obj3 = bundle.getString("platform", "");
            if (obj3 != null) {
                obj2 = obj3;
            }
        }
        platform = obj2;
        EventParams y = new EventParams();
        y.put("enter_from", getEnterFrom());
        y.put("enter_method", getEnterMethod());
        y.put("platform", platform);
        AppLogEventTracker.logMap("set_username_show", y.params);
    }

    @Override
    public final void onDestroyView() {
        // The flag picks which stage is logged as the view goes away: 10 with the age gate
        // enabled, 8 otherwise. onViewCreated logs 9 or 7 on entry.
        if (AgeGateFlag.isEnabled()) {
            AgeGateAnalyticsEvents.logPnsStageSdk(10);
        } else {
            AgeGateAnalyticsEvents.logPnsStage(8);
        }
        // Cancels the delayed keyboard task so it does not run after the view is destroyed.
        handler.removeCallbacks(showKeyboardTask);
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // usernameEditText is assigned in onViewCreated, which runs before onResume, so it is set
        // here.
        if (KeyboardVisibility.isKeyboardVisible()) {
            KeyboardUtils.showKeyboard(usernameEditText);
        } else {
            usernameEditText.requestFocus();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View view2 = getViewById(R.id.coj);
        EditText customView = ((InputFieldView) view2.findViewById(R.id.c5c)).getInputView();
        usernameEditText = customView;
        // Next-focus-down points at the field itself, so moving focus down stays in the username
        // input.
        customView.setNextFocusDownId(customView.getId());
        customView.setHint(getString(R.string.csh));
        Bundle bundle = getArguments();
        Serializable serializable;
        if (bundle != null) {
            serializable = bundle.getSerializable("user");
        } else {
            serializable = null;
        }
        // A missing entry or a non-User value gives null, which skips the prefill and the keyboard
        // task.
        User user = (User) (!(serializable instanceof User) ? null : serializable);
        this.user = user;
        if (user != null) {
            LoginUserHelper.applyUserLogin(user, platform);
            usernameEditText.setText(user.nickname);
            EditText editText7 = usernameEditText;
            String s = user.nickname;
            // Puts the cursor at the end of the prefilled name, for example position 5 for
            // "alice"; a null nickname gives 0.
            editText7.setSelection(s != null ? s.length() : 0);
            scheduleKeyboard();
        }
        RecyclerView view3 = (RecyclerView) getViewById(R.id.col);
        FragmentCallback callback = new FragmentCallback(this, 29);
        (this.listController = new ListController(view3, null, callback)).enabled = true;
        bindClick(getViewById(R.id.cok), new ClickListener(this, 30));
        usernameEditText.addTextChangedListener(new UsernameTextWatcher(this));
        // Both observers are bound to this fragment's view lifecycle.
        getViewModel().errorLiveData.observe(getViewLifecycleOwner(), new ChangeObserver(this, 6));
        getViewModel().successLiveData.observe(getViewLifecycleOwner(), new ChangeObserver(this, 7));
        if (AgeGateFlag.isEnabled()) {
            AgeGateAnalyticsEvents.logPnsStageSdk(9);
        } else {
            AgeGateAnalyticsEvents.logPnsStage(7);
        }
    }

    /**
     * The handler uses the main looper whatever thread creates the fragment. The view-model
     * supplier and the keyboard task both hold this fragment.
     */
    public SetUsernameFragment() {
        super();
        this.platform = "";
        this.handler = new Handler(Looper.getMainLooper());
        this.viewModel$vmlib_release = LazyFactory.of(new FragmentSupplier(this, 54));
        this.showKeyboardTask = new DelayedRunnable(this, 20);
        this.isFirstVisit = true;
    }
}
