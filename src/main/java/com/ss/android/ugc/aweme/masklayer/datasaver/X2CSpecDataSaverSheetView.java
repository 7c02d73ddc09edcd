/*
 * Supplies X2CBaseInflate with what it needs to inflate one layout: the layout resource id, a
 * theme, MainActivity as the activity class, and a flag asking for asynchronous inflation.
 */
package com.ss.android.ugc.aweme.masklayer.datasaver;

import android.app.Activity;

import com.ss.android.ugc.aweme.legoImp.inflate.X2CBaseInflate;
import com.ss.android.ugc.aweme.main.homepage.MainActivity;
import com.zhiliaoapp.musically.tg.R;

public class X2CSpecDataSaverSheetView extends X2CBaseInflate {

    @Override
    public final int[] getLayoutIds() {
        return new int[] {R.layout.z1};
    }

    @Override
    public final int getThemeResId() {
        return R.style.ry;
    }

    @Override
    public final Class<? extends Activity> getActivityClass() {
        return MainActivity.class;
    }

    @Override
    public final boolean shouldInflateAsync() {
        return true;
    }
}
