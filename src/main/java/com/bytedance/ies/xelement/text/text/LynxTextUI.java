/*
 * Text UI whose createView delegates to the overridden L, so each view creation yields a new
 * LynxTextView built on the given Android context.
 */
package com.bytedance.ies.xelement.text.text;

import app.feed.HostContext;
import app.LynxTextView;

import android.content.Context;
import android.view.View;

import com.lynx.tasm.behavior.ui.text.UIText;

public final class LynxTextUI extends UIText {
    @Override
    public final LynxTextView L(Context context) {
        return new LynxTextView(context);
    }

    public LynxTextUI(HostContext hostContext) {
        super(hostContext);
    }

    @Override
    public final View createView(Context context) {
        return L(context);
    }
}
