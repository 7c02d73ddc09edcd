package com.ss.android.ugc.aweme.bullet.business;

import android.app.Activity;

/**
 * Plain stand-in for the ad landing page's report business: a page that has it lets the user
 * report the ad, which would open the ad service's report page for the ad's label. That ad service
 * is not part of this build, so no report page opens.
 */
public final class ReportBusiness extends HybridBusinessService.Business {

    public static void report(Activity activity, String label) {
    }
}
