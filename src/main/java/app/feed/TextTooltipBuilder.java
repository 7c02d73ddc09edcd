/*
 * Builds a tooltip whose content is a text message. The constructor applies the style from
 * attribute slot 6 when it resolves; text is set directly or through setTextRes, and createPopup
 * wraps it in a fresh CustomTooltipView before delegating to the base builder.
 */
package app.feed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhiliaoapp.musically.tg.R;

public final class TextTooltipBuilder extends TooltipBuilder<TextTooltipBuilder> {
    public CharSequence text = "";

    public TextTooltipBuilder(Context context) {
        super(context);
        Number resolve = AttrResolver.resolve(context, new int[]{R.attr.ak5, R.attr.ak6, R.attr.ak7, R.attr.ak8, R.attr.ak9, R.attr.ak_, R.attr.aka, R.attr.akb, R.attr.akc, R.attr.akd}, 6);
        if (resolve != null) {
            setStyle(resolve.intValue());
        }
    }

    public final TextTooltipBuilder setTextRes(int i) {
        // The string is resolved right away from the activity, so the builder needs a non-null
        // activity at this point.
        this.text = this.activity.getString(i);
        return this;
    }

    @Override
    public final TooltipPopupHandle createPopup() {
        Activity activity = this.activity;
        CustomTooltipView customTooltipView = new CustomTooltipView(activity, (byte) 0);
        CharSequence charSequence = this.text;
        ((TextView) customTooltipView.rootView.findViewById(R.id.cb3)).setText(charSequence);
        // Null or empty text hides the text view with GONE, so no blank row takes up space.
        if (!TextUtils.isEmpty(charSequence)) {
            customTooltipView.rootView.findViewById(R.id.cb3).setVisibility(View.VISIBLE);
        } else {
            customTooltipView.rootView.findViewById(R.id.cb3).setVisibility(View.GONE);
        }
        ImageView imageView = (ImageView) customTooltipView.rootView.findViewById(R.id.c42);
        TuxIconBuilder tuxIconBuilder = new TuxIconBuilder();
        tuxIconBuilder.iconRes = 0;
        tuxIconBuilder.width = BoxedDpConverter.resolve(ValueWrapper.of(32));
        tuxIconBuilder.height = BoxedDpConverter.resolve(ValueWrapper.of(32));
        tuxIconBuilder.tintColorRes = 0;
        // The image slot gets a 32-by-32 icon built from resource 0, is then hidden, and
        // setCustomImage(null) leaves it hidden.
        imageView.setImageDrawable(tuxIconBuilder.build(customTooltipView.getContext()));
        ((ImageView) customTooltipView.rootView.findViewById(R.id.c42)).setVisibility(View.GONE);
        customTooltipView.setCustomImage(null);
        setContentView(customTooltipView);
        return super.createPopup();
    }
}
