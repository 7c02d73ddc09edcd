/*
 * One shared Function0 that builds the end-of-onDraw message text only when invoked, prefixed with
 * the layout's class name.
 */
package com.ss.android.ugc.aweme.main.homepage.widget;

import kotlin.jvm.functions.Function0;

public final class OnDrawEndMessage implements Function0 {
    public static final OnDrawEndMessage INSTANCE;
    static {
        INSTANCE = new OnDrawEndMessage();
    }

    @Override
    public final Object invoke() {
        return (Object) "LoadMoreFrameLayout" + "end onDraw";
    }
}
