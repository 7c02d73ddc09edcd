// Stand-in for the outside xelement library of the hybrid page framework: the newer view pager
// element. LF turns on gesture reports, LD is the last offset seen for them, LCI is true while
// the user drags and LFF blocks swiping while the pager settles.
package com.bytedance.ies.xelement.viewpager.viewpager;

import android.content.Context;

public class LynxViewPagerNG extends BaseLynxViewPager {
    public boolean LF;
    public float LD;
    public boolean LCI;
    public boolean LFF;
    public int gestureCount;

    public LynxViewPagerNG(Context context) {
        super(context);
    }

    /** Counts one more step of a swipe gesture. */
    public void recognizeGesturere() {
        gestureCount++;
    }
}
