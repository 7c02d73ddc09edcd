package app.feed;

import android.view.View;

/** Back icon of the age-gate header: acts as the page's back press. */
public final class HeaderBackListener implements View.OnClickListener {
    public final AgeGateHomeFragment fragment;

    public HeaderBackListener(AgeGateHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.isInteractive();
    }
}
