package app.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

/**
 * Base of the account flow pages (age gate, region consent, profile name, password reset...): a
 * page inflates getLayoutId, describes its title bar in getPageConfig, and routes its buttons
 * through bindClick so that quick repeated taps and taps on a detached page are dropped.
 */
public abstract class BaseFragment3 extends BaseFragment {
    public abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    /** The page's title bar; null means the page draws none. */
    public HeaderConfig getPageConfig() {
        return null;
    }

    public final void bindClick(View view, View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(new DebouncedClickListener(this, view, listener));
        }
    }

    /** A click is handled only while the page is attached and shows its view. */
    public final boolean canHandleClick() {
        return isAdded() && getView() != null;
    }

    /**
     * Opens the next page of the flow: the flow's activity reads the page from the bundle's
     * "next_page" and shows it. Nothing happens while the page has no activity.
     */
    public final void startPage(Bundle bundle) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ViewModelLookup.of(activity, null).get(AccountViewModel.class).startArgs.post(bundle);
        }
    }

    public final void navigate(Bundle bundle) {
        startPage(bundle);
    }

    public final void navigateNext(Bundle bundle) {
        startPage(bundle);
    }

    /** Where the user came from, as given in the page's arguments; "" when not given. */
    public final String getEnterFrom() {
        Bundle args = getArguments();
        String value = args == null ? null : args.getString("enter_from");
        return value == null ? "" : value;
    }

    /** The scene the page's events are logged under: the place the user came from. */
    public final String getEventScene() {
        return getEnterFrom();
    }

    public final String getEnterMethod() {
        Bundle args = getArguments();
        String value = args == null ? null : args.getString("enter_method");
        return value == null ? "" : value;
    }

    /** Back is consumed by the page when this returns true. */
    public boolean onBackPressed() {
        return false;
    }

    /** Called with the result another page of the flow sent back for requestCode. */
    public void onFragmentResult(int requestCode, String result) {
    }

    public void onLoadingStart() {
    }

    public void onLoadingEnd() {
    }

    public void showProgress() {
    }

    public void hideProgress() {
    }

    public void showProgressView() {
    }

    public void hideProgressView() {
    }

    public void startRefresh() {
    }

    public void stopRefresh() {
    }

    public void startCountdown() {
    }

    public void stopCountdown() {
    }

    /** Shows a message of the given type (error, hint) under the page's input. */
    public void showTip(int type, String message) {
    }

    /** The user skipped this step of the flow. */
    public void onSkip() {
    }

    public void onShow() {
    }

    public void onHide() {
    }
}
