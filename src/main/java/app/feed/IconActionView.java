/*
 * Renders one IconAction as a row of an optional small icon beside a title. The constructor styles
 * the title from the theme; setAction then binds the icon, text, optional color override, rounded
 * touch area and click handler, and can be called again on the same view.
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

public final class IconActionView extends FrameLayout {
    public IconAction action;
    public final View rootView;

    public IconActionView(Context context, byte b) {
        super(context, null, R.attr.a98);
        this.rootView = LayoutInflater.from(context).inflate(R.layout.ui, this, true);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(null, new int[]{R.attr.ak5, R.attr.ak6, R.attr.ak7, R.attr.ak8, R.attr.ak9, R.attr.ak_, R.attr.aka, R.attr.akb, R.attr.akc, R.attr.akd}, R.attr.a98, 0);
        // If the theme data is rejected with IllegalArgumentException, the title keeps the
        // layout's own font and color and construction goes on.
        try {
            ((TuxTextView) this.rootView.findViewById(R.id.text)).setTuxFont(TuxAttrReader.readTextFont(obtainStyledAttributes));
            ((TextView) this.rootView.findViewById(R.id.text)).setTextColor(TuxAttrReader.readTextColor(obtainStyledAttributes));
        } catch (IllegalArgumentException unused) {
        }
        obtainStyledAttributes.recycle();
    }

    public final void setAction(IconAction iconAction) {
        this.action = iconAction;
        // A null action is stored but changes nothing on screen.
        if (iconAction != null) {
            // Visibility is set in both branches, so rebinding from an action with an icon to one
            // without hides the old icon.
            if (iconAction.iconRes != 0) {
                ((ImageView) this.rootView.findViewById(R.id.c3n)).setVisibility(View.VISIBLE);
                ImageView imageView = (ImageView) this.rootView.findViewById(R.id.c3n);
                TuxIconBuilder tuxIconBuilder = new TuxIconBuilder();
                TuxIconBuilder tuxIconBuilder2 = tuxIconBuilder;
                tuxIconBuilder2.iconRes = iconAction.iconRes;
                tuxIconBuilder2.tintColorRes = 0;
                tuxIconBuilder2.width = BoxedDpConverter.resolve(ValueWrapper.of(16));
                tuxIconBuilder2.height = BoxedDpConverter.resolve(ValueWrapper.of(16));
                imageView.setImageDrawable(tuxIconBuilder.build(getContext()));
            } else {
                ((ImageView) this.rootView.findViewById(R.id.c3n)).setVisibility(View.GONE);
            }
            ((TextView) this.rootView.findViewById(R.id.text)).setText(iconAction.title);
            // Only a value other than -1 overrides the title color set by the constructor.
            if (iconAction.titleColorRes != -1) {
                ((TuxTextView) this.rootView.findViewById(R.id.text)).setTextColorRes(iconAction.titleColorRes);
            }
            TouchAreaViewUtils.setOuterRadius(this.rootView, ValueWrapper.of(8));
            // The action's listener, possibly null, is attached to the whole row rather than just
            // the text.
            this.rootView.setOnClickListener(iconAction.onClick);
        }
    }
}
