/*
 * Date formatters for year-month-day and month-day text, built once at class load with the country
 * locale from the i18n manager service, so later locale changes do not reach them.
 */
package app.feed;

import com.ss.android.ugc.aweme.service.impl.I18nManagerServiceImpl;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DateFormats {
	public static final Locale locale;

	public static final SimpleDateFormat yearMonthDayFormat;
	public static final SimpleDateFormat monthDayFormat;

	static {
		locale = I18nManagerServiceImpl.createI18nManagerServicebyMonsterPlugin(false).getCountryLocale();

		yearMonthDayFormat = new SimpleDateFormat("yyyy-MM-dd", locale);
		monthDayFormat = new SimpleDateFormat("MM-dd", locale);
	}
}
