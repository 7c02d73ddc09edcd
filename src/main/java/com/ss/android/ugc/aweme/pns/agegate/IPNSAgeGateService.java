/*
 * Contract for driving an age gate. Callers configure the API, locale and request parameters, open
 * a gate for a page type together with its UI collaborators, and can later close or reset it.
 */
package com.ss.android.ugc.aweme.pns.agegate;

import app.feed.EditAgeConfig;
import app.feed.PageHandler;
import app.feed.AgeGateType;
import app.feed.PopupController;
import app.feed.AgeGateHandler;

import android.content.Context;

import com.ss.android.ugc.aweme.pns.agegate.network.PNSAgeGateApi;

import java.util.Locale;
import java.util.Map;

public interface IPNSAgeGateService {
    void closeAgeGate();

    void openAgeGate(AgeGateType feedType, PageHandler listener, Context context, PopupController controller, AgeGateHandler ageGateDialog, EditAgeConfig editConfig);

    void reset();

    void setApi(PNSAgeGateApi api);

    void setLocale(Locale locale);

    void setRequestParams(Map<String, String> params);
}
