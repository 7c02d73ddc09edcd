package app.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the account flow pages (age gate, region consent, profile name, password reset...): a
 * page inflates getLayoutId, describes its title bar in getPageConfig, and routes its buttons
 * through bindClick so that quick repeated taps and taps on a detached page are dropped.
 */
public abstract class BaseAccountFlowFragment extends BaseAccountFragment {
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

    /** Opens the next page of the flow, named by the bundle's "next_page". */
    public final void startPage(Bundle bundle) {
        dispatchStartArgs(bundle);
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

    /** Back is consumed by the page when this returns true; by default the flow handles it. */
    @Override
    public boolean isInteractive() {
        return false;
    }

    /** Step 1: a request of the page is running; 0: it has ended. */
    @Override
    public void onStepChanged(int step) {
        if (step == 1) {
            onLoadingStart();
        } else {
            onLoadingEnd();
        }
    }

    /** The page's button shows that a request is running. */
    public abstract void onLoadingStart();

    /** The request has ended: the page's button is ready again. */
    public abstract void onLoadingEnd();

    public void showProgress() {
    }

    public void hideProgress() {
    }

    public void showProgressView() {
    }

    public void hideProgressView() {
    }

    /** Whether the page offers skipping this step; by default it does not. */
    public boolean isSkipEnabled() {
        return false;
    }

    /** The user skipped this step of the flow. */
    public void onSkip() {
    }
}
