/*
 * ViewPager transformer that fades pages as they leave the centre. It counters their slide, so
 * pages cross-fade in place instead of moving.
 */
package app.feed;

import android.view.View;

import androidx.viewpager.widget.ViewPager.PageTransformer;

public final class SlideTransformer implements PageTransformer {
    @Override
    public void transformPage(View view, float f) {
        int width = view.getWidth();
        view.getHeight();
        // Pages with f in (-1, 1) stay visible with alpha 1 - |f| and translation -f times the
        // width. At or beyond ±1 they get alpha 0 and GONE. Example: f = 0.25 gives alpha 0.75 and
        // translation -0.25 of the width.
        if (f > -1.0f) {
            if (f <= 0.0f) {
                if (view.getVisibility() == View.GONE) {
                    view.setVisibility(View.VISIBLE);
                }
                view.setAlpha(1.0f + f);
                view.setTranslationX(((float) width) * (-f));
                return;
            }
            if (f < 1.0f) {
                if (view.getVisibility() == View.GONE) {
                    view.setVisibility(View.VISIBLE);
                }
                view.setAlpha(1.0f - f);
                view.setTranslationX(((float) width) * (-f));
                return;
            }
        }
        view.setAlpha(0.0f);
        view.setVisibility(View.GONE);
    }
}
