/*
 * Debounced click handler for a punishment warning banner. It opens the warning's detail URL in
 * the in-app webview when the URL is valid. It then fades the banner out and records a per-account
 * flag that the warning was shown.
 */
package app.feed;

import android.animation.ObjectAnimator;
import android.net.Uri;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.ss.android.ugc.aweme.compliance.api.model.GradientPunishWarning;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;

public final class PunishWarningBannerClickListener implements ClickDebouncerListener {
    @Override
    public final void onDebouncedClick(View v) {
        PunishWarningBanner banner = host;
        // A failure while checking or routing the URL is reported, and the fade and flag below
        // still run.
        try {
            GradientPunishWarning warning = banner.warning;
            String url = warning != null ? warning.detailUrl : null;
            if (CharSequenceSearchUtils.INSTANCE.isValidUrl(url) && url != null) {
                Uri.Builder uriBuilder = Uri.parse("aweme://webview").buildUpon().appendQueryParameter("url", url);
                SchemeRouter.instance.open(uriBuilder.toString());
            }
        } catch (Throwable t) {
            KotlinResultErrorReporter.report(t);
        }
        PunishWarningBanner target = host;
        // Alpha goes from 1 to 0 over 150 ms with a decelerate factor of 1.5, and the listener is
        // given the banner.
        float[] vals = {1.0f, 0.0f};
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "alpha", vals);
        animator.setDuration(150L);
        animator.setInterpolator(new DecelerateInterpolator(1.5f));
        animator.addListener(new AnimatorRemoveViewListener(target));
        animator.start();
        String uid = AccountManager.getInstance().getUid();
        // The key is prefixed with the current account uid, so each account keeps its own flag,
        // for example uid 7 gives 7_gradient_punish_warning_showed.
        String key = uid + "_gradient_punish_warning_showed";
        // The flag is set even when no URL was opened.
        LoaderFactory.createLoader(AppEnvironmentHolder.application, "").setParam(key, true);
    }

    @Override
    public final void onClick(View view) {
        ClickDebouncer.onClick(this, view);
    }

    public PunishWarningBannerClickListener(PunishWarningBanner host) {
        super();
        this.host = host;
    }

    public PunishWarningBanner host;
}
