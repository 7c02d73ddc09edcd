package com.ss.android.ugc.aweme.bullet.business;

/**
 * The business of a web page that was rendered ahead of being shown (an ad landing page whose
 * preload status is 7); the page looks it up by class through HybridBusinessService.
 */
public final class PreRenderWebViewBusiness extends HybridBusinessService.Business {
}
