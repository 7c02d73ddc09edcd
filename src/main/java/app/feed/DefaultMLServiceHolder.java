/*
 * Holds the fallback MLCommonService, created once at class initialization.
 */
package app.feed;

import com.ss.android.ugc.aweme.clientai.api.MLCommonService;

public final class DefaultMLServiceHolder {
   public static final MLCommonService defaultService = new MLCommonService();
}
