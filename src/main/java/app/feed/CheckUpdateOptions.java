/*
 * Update-check parameters carrying one more parameter object in overrideParams.
 */
package app.feed;

import com.bytedance.geckox.OptionCheckUpdateParams;

public final class CheckUpdateOptions extends OptionCheckUpdateParams {
    public OptionCheckUpdateParams overrideParams;
}
