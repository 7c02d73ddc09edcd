/*
 * One shared Function0 that builds the start-of-onDraw message text only when invoked, prefixed
 * with the layout's class name.
 */
package com.ss.android.ugc.aweme.main.homepage.widget;

import kotlin.jvm.functions.Function0;

public final class OnDrawStartMessage implements Function0 {
    public static final OnDrawStartMessage INSTANCE;
    static {
        INSTANCE = new OnDrawStartMessage();
    }

    @Override
    public final Object invoke() {
        return (Object) "LoadMoreFrameLayout" + "start onDraw";
    }
}
