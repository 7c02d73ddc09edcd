/*
 * Returns the pre-render web view business of a context only when the page was opened with ad
 * bundle state in preload status 7.
 */
package app.feed;

import com.ss.android.ugc.aweme.bullet.business.PreRenderWebViewBusiness;

public final class PreRenderBusinessResolver {
    public static final PreRenderWebViewBusiness getPreRenderBusiness(BulletContext bulletContext) {
        // A null context gives null state, so the method returns null without calling getBusiness.
        BaseModel webState = bulletContext == null ? null : bulletContext.getWebState();
        // The instanceof test checks AdBundleModel, yet the cast is to OpenPageParams, so
        // AdBundleModel must be an OpenPageParams or this throws ClassCastException.
        OpenPageParams openPageParams = (OpenPageParams) (webState instanceof AdBundleModel ? webState : null);
        if (openPageParams != null) {
            if (openPageParams.getPreloadWebStatus() == 7) {
                return bulletContext.getBusiness(PreRenderWebViewBusiness.class);
            }
        }
        return null;
    }
}
