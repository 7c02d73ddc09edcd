/*
 * Handles taps on and dismissal of the phone-binding tooltip. A tap opens the resolved
 * manage-phone-or-email page with mobile-binding query parameters, then reports a click. Dismissal
 * hides the tooltip and increments the view model's bind count.
 */
package app.feed;

import android.net.Uri;

public final class PhoneBindClickAction implements TooltipAction {

    public ProfileTooltipPresenter presenter;

    public PhoneBindClickAction(ProfileTooltipPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onAction() {
        // Any failure while building or opening the URL is reported and swallowed, so the click is
        // still reported below.
        try {
            Uri.Builder buildUpon = Uri.parse(LynxUrlResolver.INSTANCE.resolveUrl(UrlKey.MANAGE_PHONE_OR_EMAIL)).buildUpon();
            buildUpon.appendQueryParameter("hasMobile", "false").appendQueryParameter("type", "mobile").appendQueryParameter("startTime", String.valueOf(System.currentTimeMillis())).appendQueryParameter("enter_method", null).appendQueryParameter("enter_from", "personal_homepage").appendQueryParameter("profile_bind_from", "click_btm_bar");
            // click_start_time is read separately from startTime, just before the router opens the
            // URL.
            SchemeRouter.INSTANCE.open(buildUpon.appendQueryParameter("click_start_time", String.valueOf(System.currentTimeMillis())).toString());
        } catch (Throwable e) {
            KotlinResultErrorReporter.report(e);
        }
        this.presenter.getPhoneBindViewModel();
        PhoneBindViewModel.reportPhoneBind("click");
    }

    @Override
    public final void onDismiss() {
        ProfileTooltipPresenter tooltipPresenter = this.presenter;
        tooltipPresenter.setPhoneBindVisible(false);
        tooltipPresenter.getPhoneBindViewModel().incrementBindCount();
    }
}
