// Stand-in for the outside hybrid page framework (Lynx): the <swiper> element; its children are
// shown as the pages of a horizontal ViewPager-like strip, here a plain horizontal scroller.
package com.lynx.tasm.behavior.ui.swiper;

import android.content.Context;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.lynx.tasm.behavior.ui.LynxBaseUI;
import com.lynx.tasm.behavior.ui.LynxUI;
import com.lynx.tasm.behavior.ui.UIGroup;

public class XSwiperUI extends UIGroup<View> {
    private LinearLayout strip;

    public XSwiperUI(Context context) {
        super(context);
    }

    @Override
    public View createView(Context context) {
        HorizontalScrollView scroller = new HorizontalScrollView(context);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        scroller.addView(strip);
        return scroller;
    }

    @Override
    public void insertChild(LynxBaseUI child, int index) {
        mChildren.add(Math.min(Math.max(index, 0), mChildren.size()), child);
        child.setParent(this);
        if (child instanceof LynxUI && ((LynxUI<?>) child).mView != null) {
            strip.addView(((LynxUI<?>) child).mView, Math.min(Math.max(index, 0), strip.getChildCount()));
        }
    }
}
