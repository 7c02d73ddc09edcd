/*
 * Builds and shows the consent dialog and opens the legal pages it links to. show fills a
 * non-cancelable dialog with body text holding two clickable links, one for terms and one for
 * privacy, plus an accept button wired to ConsentDialogClickListener. That listener later reads
 * back this object's dialog, isShown and onConfirm, so those fields are state shared between the
 * two classes. openPolicyPage picks a region segment and a page title, then routes to an in-app
 * web view.
 */
package app.feed;

import android.app.Activity;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.ss.android.ugc.aweme.main.homepage.MainActivity;
import com.ss.android.ugc.aweme.service.impl.I18nManagerServiceImpl;
import com.zhiliaoapp.musically.tg.R;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConsentDialogManager {
    /**
     * Controller created by the latest show call; the accept listener dismisses it.
     */
    public DialogController dialog;

    /**
     * Set to true only when show runs on a MainActivity; the accept listener resets it to false.
     */
    public boolean isShown;

    /**
     * Callback from the latest show call; the accept listener runs and clears it unless the host
     * is a ComplianceConsentDialogActivity.
     */
    public Function0<Unit> onConfirm;

    /**
     * Region segment choice: a non-empty region in the listed countries gives eea, us gives us,
     * and anything else gives row. Example: region de becomes DE, which is listed, so the path
     * becomes eea/privacy-policy/ followed by the app language; region jp gives row.
     */
    public final static void openPolicyPage(String policyUrl, Activity activity) {
        String appLanguage = I18nManagerServiceImpl.createI18nManagerServicebyMonsterPlugin(false).getAppLanguage();
        String region = I18nManagerServiceImpl.createI18nManagerServicebyMonsterPlugin(false).getRegion();
        String lowerCase = region.toLowerCase(Locale.ROOT);

        boolean isEea = false;
        // An empty region skips the list lookup and ends up in the row case.
        if (!TextUtils.isEmpty(lowerCase)) {
            // EEA member states
            List eeaCountries = MutableListUtils.asList(new String[]{"AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO"});
            String upperCase = lowerCase.toUpperCase(Locale.US);
            isEea = eeaCountries.contains(upperCase);
        }

        String regionCodeUri;

        if (isEea) {
            regionCodeUri = "eea";
        } else {
            // Matches on the lowercased region; only an exact us yields the us segment.
            switch (lowerCase.hashCode()) {
                case 3742:
                    if (lowerCase.equals("us")) {
                        regionCodeUri = "us";
                        break;
                    }
                default:
                    regionCodeUri = "row";
                    break;
            }
        }
        String policyUrlStr = "https://www.legal-pages.example/legal/page/" + regionCodeUri + "/" + policyUrl + "/" + appLanguage;
        QueryParamUrlBuilder policyUrlBuilder = new QueryParamUrlBuilder(policyUrlStr);
        int titleRes = 0;
        // privacy-policy and terms-of-service take the same string resources that show uses for
        // its link texts; any other page name leaves titleRes at 0.
        switch (policyUrl.hashCode()) {
            case -498638057:
                if (policyUrl.equals("privacy-policy")) {
                    titleRes = R.string.cth;
                    break;
                }
            case 623683781:
                if (policyUrl.equals("terms-of-service")) {
                    titleRes = R.string.cti;
                    break;
                }
            default:
                titleRes = 0;
        }
        // The page URL, its title and an enter_from marker travel as query parameters of the
        // web-view scheme URI that SchemeRouter opens.
        Uri.Builder buildUpon = Uri.parse("aweme://webview").buildUpon();
        buildUpon.appendQueryParameter("url", policyUrlBuilder.build());
        buildUpon.appendQueryParameter("title", activity.getString(titleRes));
        buildUpon.appendQueryParameter("enter_from", "consent_box");
        SchemeRouter.instance.open(activity, buildUpon.toString(), null, null);
    }

    /**
     * When z is true the show event is not logged; function0 replaces any earlier onConfirm.
     */
    public final void show(Activity activity, boolean z, Function0<Unit> function0) {
        if (!z) {
            AppLogEventTracker.logMap("ul_tos_pp_consentbox_show", CommonReportParams.getParams());
        }
        this.onConfirm = function0;
        CustomAlertDialogBuilder dialogBuilder2 = new CustomAlertDialogBuilder(activity);
        dialogBuilder2.cancelable = false;
        TuxTextView tuxTextView = new TuxTextView(activity, null, 0, 6);

        // Tap handlers for the terms link and the privacy link, respectively.
        SharedViewClickDispatcher termsClickListener = new SharedViewClickDispatcher(activity, 53);
        SharedViewClickDispatcher privacyClickListener = new SharedViewClickDispatcher(activity, 54);

        String region = RegionHelper.getRegion();
        String regionLocale = region.toUpperCase(Locale.ROOT);

        // 2686 is "TR".hashCode()
        int contentId = R.string.ctf;
        // Region TR swaps in a different body string, while every other region keeps the default;
        // both strings take the terms and privacy texts as format arguments.
        if (regionLocale.hashCode() == 2686 && regionLocale.equals("TR")) {
            contentId = R.string.eeo;
        }
        String termsStr = activity.getString(R.string.cti);
        String privacyStr = activity.getString(R.string.cth);
        String contentStr = activity.getString(contentId, termsStr, privacyStr);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(contentStr);
        int color = ContextCompatUtils.getColor(activity, R.color.np);
        ColoredClickableSpan coloredClickableSpan = new ColoredClickableSpan(color, termsClickListener);
        ColoredClickableSpan coloredClickableSpan2 = new ColoredClickableSpan(color, privacyClickListener);
        String text = spannableStringBuilder.toString();
        // indexOf finds the first occurrence of each link text, so the formatted body must contain
        // both. Each span covers exactly that text: for example, a terms text of length 16 found
        // at 40 spans 40 to 56.
        int indexOf = text.indexOf(termsStr);
        int indexOf2 = text.indexOf(privacyStr);
        spannableStringBuilder.setSpan(coloredClickableSpan, indexOf, termsStr.length() + indexOf, 34);
        spannableStringBuilder.setSpan(coloredClickableSpan2, indexOf2, privacyStr.length() + indexOf2, 34);

        int clickableSpanColor = ContextCompatUtils.getColor(activity, R.color.pa);

        // Color drawn behind a link while it is pressed.
        tuxTextView.setHighlightColor(clickableSpanColor);
        tuxTextView.setText(spannableStringBuilder);
        // LinkMovementMethod routes taps on the text to the ClickableSpan objects; without it, the
        // links would not react.
        tuxTextView.setMovementMethod(LinkMovementMethod.getInstance());
        dialogBuilder2.contentTextView = tuxTextView;
        // An empty header view set to GONE takes up no space in the dialog.
        View headerView = new View(activity);
        headerView.setVisibility(View.GONE);
        dialogBuilder2.headerView = headerView;

        // The accept button text follows the same TR check as the body.
        String regionUpper = RegionHelper.getRegion().toUpperCase(Locale.ROOT);
        int buttonTextId = R.string.cte;
        if (regionUpper.hashCode() == 2686 && regionUpper.equals("TR")) {
            buttonTextId = R.string.een;
        }
        dialogBuilder2.setPositiveButton(buttonTextId, new ConsentDialogClickListener(this, activity));
        DialogController dialogController = dialogBuilder2.create();
        this.dialog = dialogController;
        // For any other host, isShown keeps its previous value.
        if (activity instanceof MainActivity) {
            this.isShown = true;
        }
        // If create returns null, nothing is displayed, but dialog has still been overwritten with
        // null.
        if (dialogController != null) {
            dialogController.createCustomDialog();
        }
    }
}
