// Stand-in for the outside hybrid page framework: LynxViewPagerNG.
package com.bytedance.ies.xelement.viewpager.viewpager;

public class LynxViewPagerNG extends BaseLynxViewPager {
}
