/*
 * Builds the parts of the friends intro: full-width spacers, icon-and-text rows, an exposure
 * report on the assigned content view, and a log of the show event. Both context fields hold the
 * same activity passed at construction, and the views are created from hostContext.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import android.content.DialogInterface;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import com.zhiliaoapp.musically.tg.R;

public final class FriendsIntroBuilder {
    public View contentView;
    public DialogInterface.OnDismissListener dismissListener;
    public final FragmentActivity context;
    public final FragmentActivity hostContext;

    public FriendsIntroBuilder(FragmentActivity hostContext) {
        this.hostContext = hostContext;
        this.context = hostContext;
    }

    /**
     * Logs homepage_friends_introduction_show with enter_from fixed to homepage_friends and the
     * action type the caller passes; it needs no builder instance.
     */
    public static void logIntroShow(String actionType) {
        EventParams params = new EventParams();
        params.put("enter_from", "homepage_friends");
        params.put("action_type", actionType);
        AppLogEventTracker.logMap("homepage_friends_introduction_show", params.params);
    }

    /**
     * The height goes straight into ViewGroup.LayoutParams, so it is in pixels, and callers must
     * convert from dp first.
     */
    public final View createSpacer(int height) {
        FragmentActivity context = this.hostContext;
        Space space = new Space(context);
        // The spacer spans the full width and only the height varies.
        space.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return space;
    }

    /**
     * The row shows a 24dp square icon, then the text, with 12dp of start padding between them.
     */
    public final View createIntroRow(int iconRes, CharSequence text) {
        FragmentActivity context = this.hostContext;
        LinearLayout rowLayout = new LinearLayout(context);
        rowLayout.setOrientation(LinearLayout.HORIZONTAL);

        // The icon and the text are both created from the row's own context, which is the same
        // host activity.
        View introIcon = new TuxIconView(rowLayout.getContext(), null, 0, 6);
        Integer iconSize = 24;
        TuxIconView tuxIconView = (TuxIconView) introIcon;
        tuxIconView.setIconWidth(BoxedDpConverter.toPx(ValueWrapper.toDp(iconSize)));
        tuxIconView.setIconHeight(BoxedDpConverter.toPx(ValueWrapper.toDp(iconSize)));
        tuxIconView.setIconRes(iconRes);
        rowLayout.addView(introIcon);

        View introText = new TuxTextView(rowLayout.getContext(), null, 0, 6);
        TuxTextView tuxTextView = (TuxTextView) introText;
        // The text aligns to the leading edge in both LTR and RTL layouts.
        tuxTextView.setGravity(Gravity.START);
        tuxTextView.setPaddingRelative(BoxedDpConverter.toPx(ValueWrapper.toDp(12)), 0, 0, 0);
        tuxTextView.setTuxFont(41);
        tuxTextView.setTextColor(ContextCompatUtils.getColor(tuxTextView.getContext(), R.color.p1));
        tuxTextView.setText(text);
        // LinkMovementMethod lets clickable spans in the text receive taps; without it, links
        // would be drawn but would not respond.
        tuxTextView.setMovementMethod(LinkMovementMethod.getInstance());
        rowLayout.addView(introText);

        return rowLayout;
    }

    /**
     * Does nothing until contentView has been assigned, since that field starts out null.
     */
    public final void reportExposure() {
        View cv = this.contentView;
        if (cv != null) {
            SheetCallbacks.applyToTagSheet(cv, FullState.INSTANCE);
        }
    }
}
