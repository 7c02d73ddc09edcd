/*
 * Turns builder settings into a shown dialog in one of two ways. The constructor copies the
 * builder's fields and measures the button labels to choose a compact or a regular layout. It then
 * inflates that layout, keeps its child views in fields, and may reverse the button row.
 * createAlertDialog ignores the inflated views and builds a themed platform AlertDialog, restyling
 * its fonts after showing it. createCustomDialog, also reached through show, fills the cached
 * views, creates a plain AlertDialog and puts the inflated root into it after showing. Both keep
 * the result in dialog, which dismissDialog closes.
 */
package app.feed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.ies.dmt.ui.dialog.DialogAltNegativeClickListener;
import com.bytedance.ies.dmt.ui.dialog.DialogAltNegativeDismissListener;
import com.bytedance.ies.dmt.ui.dialog.DialogDismissClickListener;
import com.bytedance.ies.dmt.ui.dialog.DialogFadeTask;
import com.bytedance.ies.dmt.ui.dialog.DialogNegativeClickListener;
import com.bytedance.ies.dmt.ui.dialog.DialogNegativeDismissListener;
import com.bytedance.ies.dmt.ui.dialog.DialogPositiveClickListener;
import com.bytedance.ies.dmt.ui.dialog.DialogPositiveDismissListener;
import com.zhiliaoapp.musically.tg.R;

import java.util.ArrayList;

public final class DialogController {
    /**
     * Message text size in dp when there is no title; 15 dp is used when a title is present.
     */
    public static final Float MESSAGE_TEXT_SIZE_NO_TITLE = 17.0F;
    public static final Float MESSAGE_TEXT_SIZE = 15.0F;
    public static final Float BUTTON_ALPHA = 0.75F;
    public static final Float BUTTON_BOTTOM_PADDING = 16.0F;
    public static final Float BUTTON_BOTTOM_PADDING_SMALL = 8.0F;
    public static final Float BUTTON_HORIZONTAL_MARGIN = 20.0F;
    public static final Float BUTTON_VERTICAL_MARGIN = 2.0F;
    /**
     * BUTTON_TEXT_PADDING and BUTTON_TEXT_SIZE reuse the 8 dp padding and 15 dp message-size
     * values. Changing those constants also changes the label measurement in the constructor.
     */
    public static final Float BUTTON_TEXT_PADDING = BUTTON_BOTTOM_PADDING_SMALL;
    public static final Float BUTTON_TEXT_SIZE = MESSAGE_TEXT_SIZE;
    /**
     * Height in dp of the positive button in the compact horizontal layout.
     */
    public static final Float BUTTON_HEIGHT = 44.0F;
    /**
     * Static and mutable, so a change sets the window dim of every custom dialog shown afterwards,
     * across all controllers.
     */
    public static float dimAmount = 0.5F;
    /**
     * Holds the dialog from the last create call; it is null until then, which dismissDialog
     * checks for.
     */
    public AlertDialog dialog;
    public boolean cancelable = true;
    public Context context;
    public View headerView;
    public String title;
    public String message;
    public String negativeText;
    public String positiveText;
    public String neutralText;
    public DialogInterface.OnClickListener positiveListener;
    public DialogInterface.OnClickListener negativeListener;
    public DialogInterface.OnClickListener neutralListener;
    public boolean negativeDismiss;
    public boolean positiveDismiss;
    public boolean neutralDismiss;
    public boolean horizontalButtons;
    /**
     * Points at the layout's message view until createCustomDialog replaces it with
     * contentTextView; after that, size and color calls go to the supplied view.
     */
    public TuxTextView messageView;
    public TuxTextView titleView;
    public boolean keepButtonState;
    public boolean compact;
    public View contentSection;
    public RelativeLayout headerContainer;
    public FrameLayout messageContainer;
    public TuxTextView neutralDivider;
    public TuxTextView negativeDivider;
    public View buttonDivider;
    public TuxTextView negativeButton;
    public TuxTextView neutralButton;
    public ImageView closeButton;
    public TuxTextView positiveButton;
    public LinearLayout buttonContainer;
    public RelativeLayout contentContainer;
    public View customView;
    public View rootView;
    public FrameLayout customViewHolder;
    public FrameLayout customContainer;
    public FrameLayout contentFrame;
    public TuxTextView contentTextView;
    public boolean reverseButtonOrder;
    public int gravity;
    public DialogInterface.OnDismissListener dismissListener;
    public DialogInterface.OnShowListener showListener;
    public int customWidth;
    public int customHeight;

    /**
     * Copies each setting from the builder rather than keeping a link to it, so later builder
     * changes are not seen.
     */
    public DialogController(CustomAlertDialogBuilder builder, byte unused) {
        this.context = builder.context;
        this.title = builder.title;
        this.message = builder.message;
        this.negativeText = builder.negativeText;
        this.positiveText = builder.positiveText;
        this.neutralText = builder.neutralText;
        this.positiveListener = builder.positiveListener;
        this.negativeListener =	builder.negativeListener;
        this.neutralListener = builder.neutralListener;
        this.headerView = builder.headerView;
        this.negativeDismiss = builder.negativeDismiss;
        this.positiveDismiss = builder.positiveDismiss;
        this.neutralDismiss = builder.neutralDismiss;
        this.gravity = builder.gravity;
        this.compact = builder.compact;
        this.horizontalButtons = builder.horizontalButtons;
        this.contentTextView = builder.contentTextView;
        this.dismissListener = builder.dismissListener;
        this.showListener = builder.showListener;
        this.customWidth = builder.customWidth;
        this.customHeight = builder.customHeight;
        this.cancelable = builder.cancelable;
        this.customView = builder.customView;
        this.keepButtonState = builder.keepButtonState;
        this.reverseButtonOrder = builder.reverseButtonOrder;

        // Switch to the compact layout when a button label is wider than its half of the button row.
        if (!this.compact && !TextUtils.isEmpty(this.negativeText)) {
            // Example: if computeWidth returns 864 px and dp2px turns 0.5 dp into 1.5 px and 8 dp
            // into 24 px, each half is (864 - 1.5) / 2 = 431.25. Removing 24 px of padding on both
            // sides leaves 383.25 px for a label.
            float availableWidth = (float)computeWidth();
            float dividerWidth = DensityUtils.dp2px(this.context, 0.5F);
            availableWidth = (availableWidth - dividerWidth) / 2.0F;
            availableWidth -= DensityUtils.dp2px(this.context, BUTTON_TEXT_PADDING.floatValue()) * 2.0F;
            String positive = this.positiveText;
            float positiveWidth;
            // A missing positive label counts as zero width, so in that case only the negative
            // label can trigger compact mode.
            if (TextUtils.isEmpty(positive)) {
                positiveWidth = 0.0F;
            } else {
                Paint paint = new Paint();
                paint.setTextSize(DensityUtils.dp2px(this.context, BUTTON_TEXT_SIZE.floatValue()));
                // The positive label is measured in the semibold face and the negative one below
                // in the regular face, both at BUTTON_TEXT_SIZE.
                paint.setTypeface(FontConfig.getInstance().getTypeface(FontWeightConfig.SEMIBOLD));
                positiveWidth = paint.measureText(positive);
            }
            // If either label exceeds its half, the layout switches to compact and neutralText is
            // cleared, so createCustomDialog later hides the neutral button and its divider.
            if (positiveWidth > availableWidth) {
                this.compact = true;
                this.neutralText = "";
            } else {
                String negative = this.negativeText;
                if (!TextUtils.isEmpty(negative)) {
                    Paint paint = new Paint();
                    paint.setTextSize(DensityUtils.dp2px(this.context, BUTTON_TEXT_SIZE.floatValue()));
                    paint.setTypeface(FontConfig.getInstance().getTypeface(FontWeightConfig.REGULAR));
                    if (paint.measureText(negative) > availableWidth) {
                        this.compact = true;
                        this.neutralText = "";
                    }
                }
            }
        }

        // Both layouts must contain every id looked up below with the cast types used, or the
        // lookups fail here or later. Inflating with a null parent drops the root's own layout_*
        // attributes; the window width is set in createCustomDialog instead.
        this.rootView = LayoutInflater.from(this.context).inflate(this.compact ? R.layout.a2f : R.layout.a2e, null);
        this.titleView = (TuxTextView)this.rootView.findViewById(R.id.d03);
        this.messageView = (TuxTextView)this.rootView.findViewById(R.id.cy0);
        this.rootView.findViewById(R.id.czs);
        this.rootView.findViewById(R.id.c3l);
        this.negativeButton = (TuxTextView)this.rootView.findViewById(R.id.cdm);
        this.positiveButton = (TuxTextView)this.rootView.findViewById(R.id.chk);
        this.neutralButton = (TuxTextView)this.rootView.findViewById(R.id.cdo);
        this.customContainer = (FrameLayout)this.rootView.findViewById(R.id.c17);
        this.customViewHolder = (FrameLayout)this.rootView.findViewById(R.id.c0o);
        this.negativeDivider = (TuxTextView)this.rootView.findViewById(R.id.cyv);
        this.neutralDivider = (TuxTextView)this.rootView.findViewById(R.id.cyw);
        this.contentContainer = (RelativeLayout)this.rootView.findViewById(R.id.cmh);
        this.rootView.findViewById(R.id.cly);
        this.headerContainer = (RelativeLayout)this.rootView.findViewById(R.id.cm_);
        this.messageContainer = (FrameLayout)this.rootView.findViewById(R.id.cm9);
        this.buttonDivider = this.rootView.findViewById(R.id.bwb);
        this.closeButton = (ImageView)this.rootView.findViewById(R.id.bsq);
        this.contentFrame = (FrameLayout)this.rootView.findViewById(R.id.c0y);
        this.buttonContainer = (LinearLayout)this.rootView.findViewById(R.id.bqg);
        this.contentSection = this.rootView.findViewById(R.id.cnc);
        this.rootView.findViewById(R.id.c0z);
        // Reverse the order of the views in the button row.
        if (!this.compact && this.reverseButtonOrder) {
            // Works on the positive button's parent, which must be the button row; every child,
            // dividers included, is moved.
            ViewGroup viewGroup = (ViewGroup)this.positiveButton.getParent();
            ArrayList<View> arrayList = new ArrayList<>();
            // Collects the children first, because removing them while iterating would shift
            // indexes. Re-adding each at index 0 reverses the order: [negative, divider, positive]
            // becomes [positive, divider, negative].
            for (int i = 0;; i++) {
                if (i >= viewGroup.getChildCount()) {
                    viewGroup.removeAllViews();
                    for (Object object : arrayList)
                        viewGroup.addView((View)object, 0);
                    break;
                }
                arrayList.add(viewGroup.getChildAt(i));
            }
        }
    }

    /**
     * Posting delays the fade until the view's queue runs, and View.post on a detached view holds
     * the task until the view is attached. That is why createCustomDialog can call this before
     * showing. A null view is ignored.
     */
    public static void postFade(boolean show, View view) {
        if (view == null)
            return;
        view.post(new DialogFadeTask(view, show));
    }

    /**
     * Returns the smaller of 360 dp and 80% of the screen width; a 1080 px screen gives 864 px
     * unless 360 dp is smaller. The same value drives the label check and the window width, so the
     * two agree.
     */
    private int computeWidth() {
        int maxWidth = (int) DensityUtils.dp2px(this.context, 360.0F);
        int screenWidth = (int) (DensityUtils.getScreenWidth(this.context) * 0.8D);

        return screenWidth > maxWidth ? maxWidth : screenWidth;
    }

    /**
     * Builds a platform AlertDialog with the R.style.wa theme from the texts, listeners and flags
     * only. The inflated layout, header, custom view and button order play no part here.
     */
    public final Dialog createAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context, R.style.wa);
        if (!TextUtils.isEmpty(this.title))
            builder.setTitle(this.title);

        if (!TextUtils.isEmpty(null)) {
            builder.setMessage(null);
        } else if (!TextUtils.isEmpty(this.message)) {
            builder.setMessage(this.message);
        }

        // The positive button is added even when its text is empty; the neutral and negative
        // buttons are added only when their text is non-empty.
        builder.setPositiveButton(this.positiveText, new DialogNegativeDismissListener(this));

        if (!TextUtils.isEmpty(this.neutralText))
            builder.setNeutralButton(this.neutralText, new DialogAltNegativeDismissListener(this));

        if (!TextUtils.isEmpty(this.negativeText))
            builder.setNegativeButton(this.negativeText, new DialogPositiveDismissListener(this));

        builder.setCancelable(this.cancelable);
        dialog = builder.create();
        if (this.dismissListener != null)
            this.dialog.setOnDismissListener(this.dismissListener);
        if (this.showListener != null)
            this.dialog.setOnShowListener(this.showListener);
        // A cancelable dialog also closes on a touch outside it; otherwise the platform default is
        // kept.
        if (this.cancelable) {
            this.dialog.setCanceledOnTouchOutside(true);
        }
        Dialog shownDialog = this.dialog;
        // Exceptions from show are caught and dropped, so the restyling below still runs and the
        // dialog is still returned.
        try {
            shownDialog.show();
        } catch (Exception e) {

        }
        // Fonts are applied after show because AlertDialog builds its title, message and buttons
        // when first shown, and getButton returns null before that. The title view id is looked up
        // from the platform at runtime and skipped when the lookup returns 0.
        if (!TextUtils.isEmpty(this.title)) {
            int identifier = this.context.getResources().getIdentifier("alertTitle", "id", "android");
            if (identifier > 0) {
                TextView titleText = (TextView) this.dialog.getWindow().findViewById(identifier);
                FontConfig.getInstance().applyFont(titleText, FontWeightConfig.SEMIBOLD);
            }
        }

        if (!TextUtils.isEmpty(this.message)) {
            TextView messageText = (TextView) this.dialog.getWindow().findViewById(android.R.id.message);
            FontConfig.getInstance().applyFont(messageText, FontWeightConfig.REGULAR);
        }

        // -1 and -2 are the platform's positive and negative button constants; the neutral button
        // keeps its default typeface.
        TextView button = this.dialog.getButton(-1);
        if (button != null)
            button.setTypeface(FontConfig.getInstance().getTypeface(FontWeightConfig.SEMIBOLD));

        button = this.dialog.getButton(-2);
        if (button != null) {
            button.setTypeface(FontConfig.getInstance().getTypeface(FontWeightConfig.SEMIBOLD));
        }
        return this.dialog;
    }


    /**
     * Fills the cached layout views, then creates and shows a plain AlertDialog that carries the
     * inflated root. contentTextView, headerView and customView are added to containers here, so
     * none of them may already have a parent.
     */
    public final Dialog createCustomDialog() {
        // Starts invisible; the fade task posted before show brings it in.
        this.contentContainer.setAlpha(0.0F);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        this.contentSection.setVisibility(View.VISIBLE);
        // A supplied contentTextView replaces the message and takes over messageView's role, so
        // the size and color chosen below by the title apply to it.
        if (this.contentTextView != null) {
            this.messageView.setVisibility(View.GONE);
            this.contentTextView.setTextColor(ColorResolver.getColor(this.context, R.color.p6));
            this.contentTextView.setTuxFont(41);
            int padding = (int) DensityUtils.dp2px(this.context, 8.0F);
            this.contentTextView.setPadding(padding, 0, padding, 0);
            this.contentTextView.setGravity(Gravity.CENTER);
            TextView contentView = this.messageView = this.contentTextView;
            this.contentFrame.addView(contentView);
        } else {
            this.messageView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(null)) {
                this.messageView.setText(null);
            } else if (!TextUtils.isEmpty(this.message)) {
                this.messageView.setText(this.message);
            } else {
                // With no message text, the whole content section is hidden.
                this.contentSection.setVisibility(View.GONE);
            }

            this.messageView.setGravity(this.gravity);
        }

        // With a title the message is 15 dp in color p6; without one it is 17 dp in color p1.
        if (!TextUtils.isEmpty(this.title)) {
            this.titleView.setText(this.title);
            this.messageView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, MESSAGE_TEXT_SIZE.floatValue());
            this.messageView.setTextColor(ColorResolver.getColor(this.context, R.color.p6));
        } else {
            this.messageView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, MESSAGE_TEXT_SIZE_NO_TITLE.floatValue());
            this.messageView.setTextColor(ColorResolver.getColor(this.context, R.color.p1));
        }

        // With no positive text, the positive button and the button divider are hidden.
        if (TextUtils.isEmpty(this.positiveText)) {
            this.positiveButton.setVisibility(View.GONE);
            this.buttonDivider.setVisibility(View.GONE);
        } else {
            this.positiveButton.setText(this.positiveText);
        }

        this.messageContainer.setBackgroundColor(Color.TRANSPARENT);
        // Without a negative button, the positive button gets the R.drawable.air background
        // instead.
        if (TextUtils.isEmpty(this.negativeText)) {
            this.negativeButton.setVisibility(View.GONE);
            this.negativeDivider.setVisibility(View.GONE);
            this.positiveButton.setBackgroundResource(R.drawable.air);
        } else {
            this.negativeButton.setText(this.negativeText);
        }

        // Without a neutral button, the negative label switches to the default typeface in color
        // p6.
        if (TextUtils.isEmpty(this.neutralText)) {
            this.negativeButton.setTextColor(ColorResolver.getColor(this.context, R.color.p6));
            this.negativeButton.setTypeface(Typeface.DEFAULT);
            this.negativeButton.setTuxFont(41);
            this.neutralButton.setVisibility(View.GONE);
            this.neutralDivider.setVisibility(View.GONE);
        } else {
            this.neutralButton.setText(this.neutralText);
        }

        // For horizontal buttons, the compact layout gets a filled positive button 44 dp high with
        // 20 dp side margins and 2 dp vertical margins, and its secondary buttons are faded. The
        // regular layout only recolors the positive label.
        if (this.horizontalButtons) {
            if (this.compact) {
                this.buttonDivider.setVisibility(View.GONE);
                this.negativeDivider.setVisibility(View.GONE);
                this.neutralDivider.setVisibility(View.GONE);
                this.positiveButton.setBackground(this.context.getResources().getDrawable(R.drawable.ajd));
                this.positiveButton.setHeight((int) DensityUtils.dp2px(this.context, BUTTON_HEIGHT.floatValue()));
                int horizontalMargin = (int) DensityUtils.dp2px(this.context, BUTTON_HORIZONTAL_MARGIN.floatValue());
                int verticalMargin = (int) DensityUtils.dp2px(this.context, BUTTON_VERTICAL_MARGIN.floatValue());
                ViewGroup.LayoutParams layoutParams = this.positiveButton.getLayoutParams();
                // This copy constructor takes only width and height from the old params before the
                // margins are set. The parent must be a LinearLayout for these params to apply.
                ViewGroup.MarginLayoutParams marginParams = new LinearLayout.LayoutParams(layoutParams);
                marginParams.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);
                this.positiveButton.setLayoutParams(marginParams);
                this.positiveButton.setTextColor(ColorResolver.getColor(this.context, R.color.nx));
                float bottomPadding;
                // Uses 8 dp of bottom padding when both the negative and neutral buttons show, and
                // 16 dp otherwise.
                if (!TextUtils.isEmpty(this.negativeText) && !TextUtils.isEmpty(this.neutralText)) {
                    bottomPadding = DensityUtils.dp2px(this.context, BUTTON_BOTTOM_PADDING_SMALL.floatValue());
                } else {
                    bottomPadding = DensityUtils.dp2px(this.context, BUTTON_BOTTOM_PADDING.floatValue());
                }

                this.buttonContainer.setPadding(0, 0, 0, (int) bottomPadding);
                this.negativeButton.setBackground(null);
                this.neutralButton.setBackground(null);
                Float alpha = BUTTON_ALPHA;
                ViewAlpha.apply(this.negativeButton, alpha.floatValue());
                ViewAlpha.apply(this.neutralButton, alpha.floatValue());
                // Color p7 goes to the neutral label when one exists, otherwise to the negative
                // label.
                if (TextUtils.isEmpty(this.neutralText)) {
                    this.negativeButton.setTextColor(ColorResolver.getColor(this.context, R.color.p7));
                } else {
                    this.neutralButton.setTextColor(ColorResolver.getColor(this.context, R.color.p7));
                }
            } else {
                this.positiveButton.setTextColor(ColorResolver.getColor(this.context, R.color.yn));
            }
        }

        // The header view becomes the only child of the header container.
        if (this.headerView != null) {
            this.messageContainer.setVisibility(View.GONE);
            this.headerContainer.setVisibility(View.VISIBLE);
            this.headerContainer.removeAllViews();
            this.headerContainer.addView(this.headerView);
        }

        // Without a title, the content section sits 16 dp below the top when there is a custom
        // view and 24 dp when there is none. Its params must be LinearLayout params.
        if (TextUtils.isEmpty(this.title)) {
            this.titleView.setVisibility(View.GONE);
            LinearLayout.LayoutParams sectionParams = (LinearLayout.LayoutParams) this.contentSection.getLayoutParams();
            if (this.customView != null) {
                sectionParams.topMargin = (int) DensityUtils.dp2px(this.context, 16.0F);
            } else {
                sectionParams.topMargin = (int) DensityUtils.dp2px(this.context, 24.0F);
            }

            this.contentSection.setLayoutParams(sectionParams);
        }

        if (this.customView != null) {
            this.messageContainer.setVisibility(View.GONE);
            this.customContainer.setVisibility(View.VISIBLE);
            // customWidth and customHeight are in dp, and 0 means wrap content (-2); a width of
            // 280 becomes dp2px(280) pixels.
            int width = this.customWidth;
            if (width == 0) {
                width = -2;
            } else {
                width = (int) DensityUtils.dp2px(this.context, (float) width);
            }

            int height;
            if (this.customHeight != 0) {
                height = (int) DensityUtils.dp2px(this.context, (float) this.customHeight);
            } else {
                height = -2;
            }

            FrameLayout.LayoutParams customParams = new FrameLayout.LayoutParams(width, height);
            // Inserted at index 0, so it is drawn beneath any other children of the holder.
            this.customViewHolder.addView(this.customView, 0, customParams);
            ViewGroup.MarginLayoutParams titleParams = (ViewGroup.MarginLayoutParams) this.titleView.getLayoutParams();
            titleParams.setMargins(0, (int) DensityUtils.dp2px(this.context, 16.0F), 0, 0);
            this.titleView.setLayoutParams(titleParams);
        } else {
            this.messageContainer.setVisibility(View.GONE);
        }

        // With keepButtonState false the positive button starts disabled. With horizontal buttons
        // it also gets the p2 text color and n4 background, overriding the compact styling above.
        if (!this.keepButtonState) {
            Boolean enabled = false;
            if (this.horizontalButtons) {
                if (enabled) {
                    this.positiveButton.setTextColor(ColorResolver.getColor(this.context, R.color.nx));
                    this.positiveButton.setBackground(this.context.getResources().getDrawable(R.drawable.ajd));
                } else {
                    this.positiveButton.setTextColor(ColorResolver.getColor(this.context, R.color.p2));
                    this.positiveButton.setBackgroundColor(ColorResolver.getColor(this.context, R.color.n4));
                }
            }

            this.positiveButton.setEnabled(enabled);
        }

        builder.setCancelable(this.cancelable);
        this.dialog = builder.create();
        if (this.dismissListener != null) {
            this.dialog.setOnDismissListener(this.dismissListener);
        }

        if (this.showListener != null) {
            this.dialog.setOnShowListener(this.showListener);
        }

        // Each button and the close icon get a listener bound to this controller; the action each
        // one runs is defined in that listener class.
        this.negativeButton.setOnClickListener(new DialogPositiveClickListener(this));
        this.positiveButton.setOnClickListener(new DialogNegativeClickListener(this));
        this.neutralButton.setOnClickListener(new DialogAltNegativeClickListener(this));
        this.closeButton.setOnClickListener(new	DialogDismissClickListener(this));
        Dialog shownDialog = this.dialog;
        try {

            // The fade is posted first, but it runs only after show and setContentView have
            // finished and the content container is attached.
            postFade(true, this.contentContainer);
            shownDialog.show();
            // Content is set after show because AlertDialog installs its own layout when first
            // shown, which would replace a view set earlier.
            shownDialog.setContentView(this.rootView);
            Window window = shownDialog.getWindow();
            // Window settings come last: the shared dimAmount, horizontal centering (gravity 1)
            // and the computeWidth width. Any exception in this block is swallowed and the dialog
            // is returned anyway.
            window.setWindowAnimations(R.style.w_);
            window.setBackgroundDrawableResource(R.color.pa);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.dimAmount = dimAmount;
            attributes.gravity = 1;
            attributes.width = this.computeWidth();
            window.setAttributes(attributes);
        } catch (Exception e) {

        }
        return this.dialog;
    }


    /**
     * Builds and shows the dialog on the controller's own inflated layout, and returns it.
     */
    public final Dialog show() {
        return createCustomDialog();
    }

    /**
     * Closes the dialog from the last create call; does nothing if no dialog was created.
     */
    public final void dismissDialog() {
        Dialog current = this.dialog;
        if (current != null) {
            current.dismiss();
        }
    }
}
