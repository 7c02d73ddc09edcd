/*
 * Supplies the age-gate screen configuration and the age-confirmation prompt from a context, a
 * date range and optional texts. getConfig uses string resources when the stored title or subtitle
 * is blank. It shows the start date in the app's locale only when the widget flag is set.
 * createPrompt builds a dialog with continue and dismiss options and fills the age and date
 * placeholders in its texts. handleAction does nothing.
 */
package app.feed;

import android.content.Context;

import com.zhiliaoapp.musically.tg.R;

import java.text.DateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class AgeVerificationPrompt extends AccountDialogFactory implements PromptSource {
    public Context context;
    public DateFormat dateFormat;

    public final Date endDate;

    public final Date startDate;
    public String subtitleText;
    public String titleText;
    public final String widgetTag;
    public final boolean widgetVisible;

    @Override
    public final Context getContext() {
        return this.context;
    }

    @Override
    public final void handleAction(EditAgeConfig editAgeConfig) {
    }

    @Override
    public final AgeGateUiModel getConfig() {
        String dateText;
        // Null or blank custom texts fall back to string resources; the second string always comes
        // from a resource.
        String title = StringUtils.isBlank((CharSequence) this.titleText) ? getContext().getString(R.string.cj5) : this.titleText;
        String string = getContext().getString(R.string.d4q);
        String subtitle = StringUtils.isBlank((CharSequence) this.subtitleText) ? getContext().getString(R.string.ehz) : this.subtitleText;
        // With the widget visible, a null start date gives null date text, not a fallback string.
        if (this.widgetVisible) {
            DateFormat dateFormat2 = this.dateFormat;
            Date date = this.startDate;
            dateText = date != null ? dateFormat2.format(date) : null;
        } else {
            dateText = getContext().getString(R.string.cfd);
        }
        Date date2 = this.startDate;
        Date date3 = this.endDate;
        List singletonList = Collections.singletonList(new NavButton(Side.LEFT, HeaderButtonType.BACK, "", "", null));
        return new AgeGateUiModel(null, title, string, subtitle, this.widgetTag, dateText, date2, date3, null, AgeGateIndicatorVisibility.DISPLAY, singletonList, null, Boolean.valueOf(true), null);
    }

    @Override
    public final FeedbackModel2 createPrompt(String str, int i) {
        // The age is inserted twice: first through String.format, then by replacing any literal
        // "{s_numericAge}", so age 17 turns that placeholder into "17". In the date template, a
        // null date becomes "".
        String ageText = StringUtils.replace(String.format(getContext().getString(R.string.d4u), Arrays.copyOf(new Object[]{Integer.valueOf(i)}, 1)), "{s_numericAge}", String.valueOf(i), false);
        String dateText = StringUtils.replace(getContext().getString(R.string.d4r), "{s_mo/dy/year}", str == null ? "" : str, false);
        AgeConfirmOption2[] options = new AgeConfirmOption2[2];
        String string = getContext().getString(R.string.d4s);
        options[0] = new AgeConfirmOption2(string, AgeConfirmAction.CONTINUE.value, 2);
        String string2 = getContext().getString(R.string.d4t);
        options[1] = new AgeConfirmOption2(string2, AgeConfirmAction.DISMISS.value, 2);
        List listOf = MutableListUtils.listOf(options);
        DialogModel2 alertModel = new DialogModel2(dateText, ageText, listOf, ButtonKind.ACTION.code, -1, Orientation.VERTICAL.code, false, false, true, Collections.singletonList(new Hyperlink(String.valueOf(i), "")));
        return new FeedbackModel2(null, alertModel, -1, null);
    }

    public AgeVerificationPrompt(Context context2, Date date, Date date2, String str, String str2, String str3, boolean z) {
        this.context = context2;
        this.startDate = date;
        this.endDate = date2;
        this.titleText = str;
        this.subtitleText = str2;
        this.widgetTag = str3;
        this.widgetVisible = z;
        // Style 1 is DateFormat.LONG. The locale is built from the app's language code and region.
        this.dateFormat = DateFormat.getDateInstance(1, new Locale(LanguageCodes.toLanguageCode(LocaleProvider.resolveLocale(null, null, AppEnvironmentHolder.application)), RegionHelper.getRegion()));
    }
}
