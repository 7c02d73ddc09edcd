// Stand-in for the outside xelement library of the hybrid page framework: the view pager element.
package com.bytedance.ies.xelement.viewpager;

import android.content.Context;

import com.bytedance.ies.xelement.viewpager.viewpager.BaseLynxViewPager;

public class LynxViewPager extends BaseLynxViewPager {
    public LynxViewPager(Context context) {
        super(context);
    }
}
