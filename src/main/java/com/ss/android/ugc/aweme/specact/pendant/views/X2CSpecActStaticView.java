package com.ss.android.ugc.aweme.specact.pendant.views;

import android.app.Activity;

import com.ss.android.ugc.aweme.legoImp.inflate.X2CBaseInflate;
import com.zhiliaoapp.musically.tg.R;

/**
 * Pre-inflates the campaign pendant's layout (a5o) for the activity class it is registered with;
 * SpecActPendantView takes its view from here.
 */
public final class X2CSpecActStaticView extends X2CBaseInflate {
    public final Class<? extends Activity> activityClass;

    /** The lookup key Lego.runActivityTaskClass builds to find the registered instance. */
    public X2CSpecActStaticView() {
        this(null);
    }

    public X2CSpecActStaticView(Class<? extends Activity> activityClass) {
        this.activityClass = activityClass;
    }

    @Override
    public int[] getLayoutIds() {
        return new int[] {R.layout.a5o};
    }

    @Override
    public Class<? extends Activity> getActivityClass() {
        return activityClass;
    }
}
