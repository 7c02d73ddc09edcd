/*
 * Exposes region, country locale, app and system language and region values, plus the current
 * I18nItem for a given Context.
 */
package com.ss.android.ugc.aweme.language;

import common.I18nItem;

import android.content.Context;

import java.util.Locale;

public interface I18nManagerService {
 String getRegion();
 Locale getCountryLocale();
 String getAppLanguage();
 String getAppLocale();
 String getSysLanguage();
 String getSysRegion();
 I18nItem getCurrentI18nItem(Context context);
}
