/*
 * Builds a white banner in code: an icon at the start, a chevron at the end and up to two lines of
 * text between them, all centered vertically. A click opens the record's subtitle as a link tagged
 * with enter_method=share_toast. It then asks ShareToastHandler on the main looper to slide the
 * banner down. The constructor only builds the layout and does not add it to container.
 */
package app.feed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhiliaoapp.musically.tg.R;

public final class ShareToastView implements View.OnClickListener {
    public final RelativeLayout          toastLayout;
    public final ViewGroup               container;
    public TextView                      messageView;
    public final Handler                 hideHandler;
    public final DataRecord              shareInfo;

    public ShareToastView(ViewGroup container, DataRecord shareInfo) {
        this.container    = container;
        this.shareInfo    = shareInfo;
        Context ctx       = container.getContext();
        RelativeLayout ll = new RelativeLayout(ctx);
        // Child views take their context from the new layout's root view, which is the layout
        // itself while it has no parent.
        Context ctx1      = ll.getRootView().getContext();
        ll.setBackground(new ColorDrawable(0xFFFFFFFF));
        TuxIconView icon = new TuxIconView(ctx1, null, 0, 6);
        icon.setIconRes(R.drawable.ad_);
        // Ids 1, 2 and 3 are set so that the text's layout rules can refer to the icon and the
        // chevron.
        icon.setId(1);
        TuxIconView chevron = new TuxIconView(ctx1, null, 0, 6);
        chevron.setIconRes(R.raw.icon_chevron_right_offset_ltr);
        chevron.setTintColor(ctx1.getResources().getColor(R.color.p7));
        chevron.setId(2);
        TuxTextView textView = new TuxTextView(ctx1, null, 0, 6);
        textView.setMaxLines(2);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        textView.setGravity(Gravity.START);
        textView.setTextDirection(View.TEXT_DIRECTION_LOCALE);
        textView.setTuxFont(41);
        textView.setTextColor(ctx1.getResources().getColor(R.color.np));
        textView.setId(3);
        messageView = textView;
        // Sizes are given in dp and converted to pixels; the icon is 32 by 32 dp and sits 16 dp
        // from the start edge.
        int iconWidth = (int) DensityUtils.dpToPx(ctx1, 32f);
        int iconHeight = (int) DensityUtils.dpToPx(ctx1, 32f);
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(iconWidth, iconHeight);
        iconParams.setMarginStart((int) DensityUtils.dpToPx(ctx1, 16f));
        // Rule 15 is CENTER_VERTICAL and rule 20 is ALIGN_PARENT_START.
        iconParams.addRule(15);
        iconParams.addRule(20);
        ll.addView(icon, iconParams);
        int chevronWidth = (int) DensityUtils.dpToPx(ctx1, 18f);
        int chevronHeight = (int) DensityUtils.dpToPx(ctx1, 18f);
        RelativeLayout.LayoutParams chevronParams = new RelativeLayout.LayoutParams(chevronWidth, chevronHeight);
        chevronParams.setMarginEnd((int) DensityUtils.dpToPx(ctx1, 16f));
        chevronParams.addRule(15);
        // Rule 21 is ALIGN_PARENT_END, so the 18 dp chevron sits 16 dp from the end edge.
        chevronParams.addRule(21);
        ll.addView(chevron, chevronParams);
        TextView text = messageView;
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.setMarginStart((int) DensityUtils.dpToPx(ctx1, 12f));
        textParams.setMarginEnd((int) DensityUtils.dpToPx(ctx1, 6f));
        // Rules 17 and 16 are END_OF and START_OF, so the text fills the space between the icon
        // and the chevron, with 12 dp and 6 dp gaps.
        textParams.addRule(17, icon.getId());
        textParams.addRule(16, chevron.getId());
        textParams.addRule(15);
        ll.addView(text, textParams);
        toastLayout = ll;
        Looper mainLooper = Looper.getMainLooper();
        // The handler is bound to the main looper, so the hide animation always runs on the UI
        // thread.
        hideHandler = new ShareToastHandler(this, mainLooper);
    }

    @Override
    public final void onClick(View v) {
        String link = shareInfo.subtitle;
        // A null or empty subtitle skips navigation, but the banner is still hidden below.
        if (link != null && link.length() != 0) {
            Uri.Builder builder = Uri.parse(shareInfo.subtitle).buildUpon();
            String key = "enter_method";
            String value = "share_toast";
            // Any query parameters already in the subtitle are kept, and enter_method=share_toast
            // is appended after them.
            builder = builder.appendQueryParameter(key, value);
            String url = builder.build().toString();
            SchemeRouter.instance.open(url);
        }

        hideHandler.sendEmptyMessage(1);
    }
}
