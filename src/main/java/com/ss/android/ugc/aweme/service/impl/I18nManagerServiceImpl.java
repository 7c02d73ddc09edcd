package com.ss.android.ugc.aweme.service.impl;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import app.feed.AppEnvironmentHolder;
import common.I18nItem;

import com.ss.android.ugc.aweme.language.I18nManagerService;

import java.util.Locale;

/**
 * The app's language and region are those of the locale applied to the application's resources
 * (LocaleManager.applyLocale); the system ones come from the system configuration.
 */
public final class I18nManagerServiceImpl implements I18nManagerService {
    public static final I18nManagerServiceImpl instance = new I18nManagerServiceImpl();

    /** The shared service; the flag is kept for the callers' form and changes nothing. */
    public static I18nManagerServiceImpl createI18nManagerServicebyMonsterPlugin(boolean fromPlugin) {
        return instance;
    }

    private static Locale appLocale() {
        Context context = AppEnvironmentHolder.application;
        return context == null ? Locale.getDefault() : context.getResources().getConfiguration().locale;
    }

    private static Locale systemLocale() {
        return Resources.getSystem().getConfiguration().locale;
    }

    @Override
    public String getRegion() {
        String country = appLocale().getCountry();
        return TextUtils.isEmpty(country) ? getSysRegion() : country;
    }

    @Override
    public Locale getCountryLocale() {
        return new Locale(getAppLanguage(), getRegion());
    }

    @Override
    public String getAppLanguage() {
        return appLocale().getLanguage();
    }

    @Override
    public String getAppLocale() {
        Locale locale = appLocale();
        return TextUtils.isEmpty(locale.getCountry()) ? locale.getLanguage() : locale.getLanguage() + "_" + locale.getCountry();
    }

    @Override
    public String getSysLanguage() {
        return systemLocale().getLanguage();
    }

    @Override
    public String getSysRegion() {
        return systemLocale().getCountry();
    }

    @Override
    public I18nItem getCurrentI18nItem(Context context) {
        return new I18nItem(context.getResources().getConfiguration().locale.getLanguage());
    }
}
