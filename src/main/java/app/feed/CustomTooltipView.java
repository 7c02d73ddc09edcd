/*
 * Inflates a tooltip body with a text view and an optional image, styling the text from the theme
 * on construction; setCustomImage later lets a caller fill the image.
 */
package app.feed;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhiliaoapp.musically.tg.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CustomTooltipView extends FrameLayout {
    public Function1<? super ImageView, Unit> customImageBinder;
    public final View rootView;

    public CustomTooltipView(Context context, byte b) {
        super(context, null, R.attr.a98);
        this.rootView = LayoutInflater.from(context).inflate(R.layout.uj, this, true);
        // Entries are read by index into this array: 8 gives the text color, defaulting to -1
        // (opaque white), and 7 gives the font, defaulting to 0.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(null, new int[]{R.attr.ak5, R.attr.ak6, R.attr.ak7, R.attr.ak8, R.attr.ak9, R.attr.ak_, R.attr.aka, R.attr.akb, R.attr.akc, R.attr.akd}, R.attr.a98, 0);
        ((TextView) this.rootView.findViewById(R.id.cb3)).setTextColor(obtainStyledAttributes.getColor(8, -1));
        ((TuxTextView) this.rootView.findViewById(R.id.cb3)).setTuxFont(obtainStyledAttributes.getInt(7, 0));
        obtainStyledAttributes.recycle();
    }

    public final void setCustomImage(Function1<? super ImageView, Unit> function1) {
        this.customImageBinder = function1;
        // A null binder is stored but leaves the image's visibility untouched; otherwise the image
        // is made visible before the binder fills it.
        if (function1 != null) {
            ((ImageView) this.rootView.findViewById(R.id.c42)).setVisibility(View.VISIBLE);
            function1.invoke(this.rootView.findViewById(R.id.c42));
        }
    }
}
