/*
 * Bottom sheet whose content is a padded text block with tappable links and a close icon pinned to
 * the top end corner. The text is either the shared privacy text or a localised template whose two
 * placeholders are filled with two other strings, the first of which is made a link. No view is
 * returned when the fragment has no context.
 */
package app.feed;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.tux.sheet.BaseSheet;
import com.zhiliaoapp.musically.tg.R;

public final class LinkTextSheet extends BaseSheet {
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        SpannableString spannableString;
        Context context = getContext();
        if (context == null) {
            return null;
        }
        FrameLayout frameLayout = new FrameLayout(context);
        int i = 0;
        int i2 = 6;
        TuxTextView tuxTextView = new TuxTextView(context, null, i, i2);
        // The sides get 16dp of padding, the top 52dp so the text clears the 52dp close button
        // box, and the bottom 32dp.
        tuxTextView.setPadding(MathUtils.roundToInt(BoxedDpConverter.dpToPx(16)), MathUtils.roundToInt(BoxedDpConverter.dpToPx(52)),
                MathUtils.roundToInt(BoxedDpConverter.dpToPx(16)), MathUtils.roundToInt(BoxedDpConverter.dpToPx(32)));
        tuxTextView.setTextColor(ContextCompatUtils.getColor(context, R.color.p6));
        tuxTextView.setTuxFont(41);
        // LinkMovementMethod is needed for the clickable spans in the text to react to taps.
        tuxTextView.setMovementMethod(LinkMovementMethod.getInstance());
        if (RelationAuthCheck.isRelationAuthEnabled()) {
            spannableString = PrivacyTextBuilder.buildPrivacyText(context, new IndexedFunction(this, 84));
        } else {
            IndexedFunction actionCallback7 = new IndexedFunction(this, 85);
            String string = context.getString(R.string.dvz);
            String string2 = context.getString(R.string.cos);
            // Replaces %1$s with the first string and %2$s with the second. Only the first
            // substituted string gets a link, through callback 83 wrapping callback 85.
            String replaced = StringUtils.replace(StringUtils.replace(context.getString(R.string.e1t), "%1$s", string, false), "%2$s", string2, false);
            SpannableString spannableString2 = new SpannableString(replaced);
            PrivacyTextBuilder.applyLink(spannableString2, context, string, new IndexedFunction(actionCallback7, 83));
            spannableString = spannableString2;
        }
        tuxTextView.setText(spannableString);
        frameLayout.addView(tuxTextView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TuxIconView tuxIconView = new TuxIconView(context, null, i, i2);
        tuxIconView.setIconRes(R.raw.icon_x_mark_small);
        tuxIconView.setIconHeight(MathUtils.roundToInt(BoxedDpConverter.dpToPx(24)));
        tuxIconView.setIconWidth(MathUtils.roundToInt(BoxedDpConverter.dpToPx(24)));
        tuxIconView.setOnClickListener(new SharedViewClickDispatcher(this, 210));
        // A 52dp square touch box around a 24dp icon. 8388661 is Gravity.TOP | Gravity.END, so the
        // box sits at the top end corner in both layout directions.
        ViewGroup.MarginLayoutParams layoutParams = new FrameLayout.LayoutParams(MathUtils.roundToInt(BoxedDpConverter.dpToPx(52)),
                MathUtils.roundToInt(BoxedDpConverter.dpToPx(52)), 8388661);
        layoutParams.setMarginEnd(MathUtils.roundToInt(BoxedDpConverter.dpToPx(2)));
        frameLayout.addView(tuxIconView, layoutParams);
        return frameLayout;
    }
}
