/*
 * Renders one TextAction as a text row with a rounded touch area and no click handler. The
 * constructor styles the text and a themed icon with the same color; setAction then fills in the
 * text.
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

public final class TextActionView extends FrameLayout {
    public final View rootView;

    public TextActionView(Context context, byte b) {
        super(context, null, R.attr.a98);
        this.rootView = LayoutInflater.from(context).inflate(R.layout.uh, this, true);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(null, new int[]{R.attr.ak5, R.attr.ak6, R.attr.ak7, R.attr.ak8, R.attr.ak9, R.attr.ak_, R.attr.aka, R.attr.akb, R.attr.akc, R.attr.akd}, R.attr.a98, 0);
        // An IllegalArgumentException while reading the theme stops styling at that step; steps
        // already applied stay and the view is still built.
        try {
            TuxTextView tuxTextView = (TuxTextView) this.rootView.findViewById(R.id.text);
            int readTextColor = TuxAttrReader.readTextColor(obtainStyledAttributes);
            int readTextFont = TuxAttrReader.readTextFont(obtainStyledAttributes);
            tuxTextView.setTextColor(readTextColor);
            tuxTextView.setTuxFont(readTextFont);
            // Slot 4 of the styled array names the icon, 0 when absent; tinting it with the text
            // color keeps the icon and text matching.
            int resourceId = obtainStyledAttributes.getResourceId(4, 0);
            TuxIconView tuxIconView = (TuxIconView) this.rootView.findViewById(R.id.bmf);
            TuxIconBuilder tuxIconBuilder = new TuxIconBuilder();
            tuxIconBuilder.iconRes = resourceId;
            tuxIconBuilder.tintColor = readTextColor;
            tuxIconView.setTuxIcon(tuxIconBuilder);
        } catch (IllegalArgumentException unused) {
        }
        obtainStyledAttributes.recycle();
    }

    public final void setAction(TextAction textAction) {
        // A null action leaves the view untouched.
        if (textAction != null) {
            ((ImageView) this.rootView.findViewById(R.id.c42)).setVisibility(View.GONE);
            ((TextView) this.rootView.findViewById(R.id.text)).setText(textAction.text);
            TouchAreaViewUtils.setOuterRadius(this.rootView, ValueWrapper.of(8));
            // Clears any listener, since a text action carries none.
            this.rootView.setOnClickListener((View.OnClickListener) null);
        }
    }
}
