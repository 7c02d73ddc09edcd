package com.ss.android.ugc.aweme.specact.pendant.views;

import android.app.Activity;

import com.ss.android.ugc.aweme.legoImp.inflate.X2CBaseInflate;
import com.zhiliaoapp.musically.tg.R;

/**
 * Pre-inflates the campaign feed banner's picture layout (InfoCardView's views) for the activity class
 * it is registered with.
 */
public final class X2CSpecBannerPictureView extends X2CBaseInflate {
    public final Class<? extends Activity> activityClass;

    /** The lookup key Lego.runActivityTaskClass builds to find the registered instance. */
    public X2CSpecBannerPictureView() {
        this(null);
    }

    public X2CSpecBannerPictureView(Class<? extends Activity> activityClass) {
        this.activityClass = activityClass;
    }

    @Override
    public int[] getLayoutIds() {
        return new int[] {R.layout.spec_banner_picture};
    }

    @Override
    public Class<? extends Activity> getActivityClass() {
        return activityClass;
    }
}
