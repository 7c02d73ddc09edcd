package com.ss.android.ugc.aweme.bullet.business;

/**
 * Plain stand-in for the ad landing page's pass-back business: when the page stops, the ad service
 * would be handed the web page's info. That ad service is not part of this build, so nothing is
 * passed back.
 */
public final class PassBackWebInfoBusiness extends HybridBusinessService.Business {

    public void onStop() {
    }
}
