/*
 * Retints the sheet's navigation close icon when dark mode changes. It resolves the theme for the
 * new mode and reads the same styled attributes that SheetFragment reads, under that theme. It
 * takes index 11, which SheetFragment stores as primaryColor, and applies it to the fragment's
 * closeIcon.
 */
package app.feed;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.ContextThemeWrapper;

import com.bytedance.tux.drawable.TuxIconDrawable;
import com.zhiliaoapp.musically.tg.R;

public final class DarkModeTintApplier implements DarkModeCallback {
  public SheetFragment sheet;

  public DarkModeTintApplier(SheetFragment sheet) {
    this.sheet = sheet;
  }

  @Override
  public final void onDarkModeChanged(boolean isDarkMode) {
    SheetFragment fragment = sheet;
    Context context = fragment.getContext();
    // A detached fragment has no context, so the change is ignored.
    if (context != null) {
      int themeRes = ContextUtils.resolveTheme(context, isDarkMode);
      Context context2 = fragment.getContext();
      int[] attrs = {
          R.attr.af2, R.attr.af3, R.attr.af4, R.attr.af5, R.attr.af6, R.attr.af7,
          R.attr.af8, R.attr.af9, R.attr.af_, R.attr.afa, R.attr.afb, R.attr.afc,
          R.attr.afd, R.attr.afe, R.attr.aff, R.attr.afg, R.attr.afh, R.attr.afi,
          R.attr.afj, R.attr.afk, R.attr.afl
      };
      ContextThemeWrapper wrapper = new ContextThemeWrapper(context2, themeRes);
      TypedArray ta = wrapper.obtainStyledAttributes(null, attrs, R.attr.a8b, 0);
      int color = ta.getColor(11, 0);
      ta.recycle();
      TuxIconDrawable closeIcon = fragment.closeIcon;
      // closeIcon is set only for immersive sheets that have navigation.
      if (closeIcon != null) {
        closeIcon.setTintColor(color);
      }
    }
  }
}
