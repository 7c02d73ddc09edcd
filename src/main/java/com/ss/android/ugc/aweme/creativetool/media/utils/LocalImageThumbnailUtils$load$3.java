package com.ss.android.ugc.aweme.creativetool.media.utils;

import X._01V;
import X._01W;
import X._0DJ;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class LocalImageThumbnailUtils$load$3 implements _0DJ {
    public Function0 callback;
    public Context context;

    /**
     * The other lifecycle callbacks do nothing; only LCCII reacts.
     */
    @Override
    public void L(_01V lifecycleOwner) {
    }

    @Override
    public void LB(_01V lifecycleOwner) {
    }

    @Override
    public void LBL(_01V lifecycleOwner) {
    }

    @Override
    public void LC(_01V lifecycleOwner) {
    }

    @Override
    public void LCC(_01V lifecycleOwner) {
    }

    public LocalImageThumbnailUtils$load$3(Function0 function0, Context context) {
        this.callback = function0;
        this.context = context;
    }

    /**
     * The callback runs before the lifecycle call on context. context must be an _01W or the cast
     * throws ClassCastException.
     */
    @Override
    public final void LCCII(_01V lifecycleOwner) {
        this.callback.invoke();
        ((_01W) this.context).getLifecycle().LB(this);
    }
}
