/*
 * Holds a settable MLCommonService that stays null until assigned; MLServiceProvider falls back to
 * a default while it is null.
 */
package app.feed;

import com.ss.android.ugc.aweme.clientai.api.MLCommonService;

public final class MLServiceHolder {
   public static MLCommonService service;
}
