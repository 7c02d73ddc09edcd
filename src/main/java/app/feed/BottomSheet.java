/*
 * Builds a bottom sheet from a BottomSheetBuilder. The constructor inflates the layout, finds the
 * card and the section containers, and creates the SheetDialog. For each section on the builder,
 * it attaches the section to this sheet and then adds the view that section creates. A section is
 * attached before createView, because the option sections give the sheet to their options at that
 * point. Cancelling is controlled in two places, the root view's click listener and the dialog's
 * cancelable flag, and setCancelable changes both together.
 */
package app.feed;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.zhiliaoapp.musically.tg.R;

public final class BottomSheet extends DialogBase<BottomSheetBuilder> {
    public final Dialog dialog;
    public BottomSheetBuilder builder;
    public final View rootView;
    public final RoundCornerFrameLayout card;
    public final BadgeFrameLayout constraintLayout;
    public final SheetSubtitle subtitleView;
    public final TextContainer textContainer;
    public SheetContainer headerContainer;
    public final FooterContainer footerContainer;
    public final ContentContainer contentContainer;
    public ImageView headerImage;
    /**
     * Copied from the builder. disableCancel sets it to false.
     */
    public boolean cancelable;

    // Turns off outside taps and back-press cancelling for the rest of the sheet's life.
    public final void disableCancel() {
        this.cancelable = false;
        this.setCancelable(false);
    }

    private final void setCancelable(boolean cancelable) {
        // While the sheet is cancelable, clicks on the root view go to SheetClickListener. Passing
        // null removes that handler.
        if (cancelable) {
            this.rootView.setOnClickListener(new SheetClickListener(this));
        } else {
            this.rootView.setOnClickListener(null);
        }

        this.dialog.setCancelable(cancelable);
    }

    public BottomSheet(BottomSheetBuilder builder) {
        super(builder);
        this.builder = builder;
        // The layout is inflated with no parent, so the layout params of the layout's root are
        // dropped.
        this.rootView = LayoutInflater.from(this.context).inflate(R.layout.u6, null);
        this.card = (RoundCornerFrameLayout) this.rootView.findViewById(R.id.d26);
        this.headerImage = (ImageView) this.rootView.findViewById(R.id.bsm);
        this.subtitleView = (SheetSubtitle) this.rootView.findViewById(R.id.bmx);
        this.constraintLayout = (BadgeFrameLayout) this.rootView.findViewById(R.id.cmg);
        this.headerContainer = (SheetContainer) this.rootView.findViewById(R.id.cw8);
        this.textContainer = (TextContainer) this.rootView.findViewById(R.id.bqt);
        this.footerContainer = (FooterContainer) this.rootView.findViewById(R.id.bjm);
        this.contentContainer = (ContentContainer) this.rootView.findViewById(R.id.bjr);
        this.cancelable = this.builder.cancelable;
        // The dialog is created before any section is attached. That way getDialog already returns
        // it for a section's close callback.
        this.dialog = new SheetDialog(this, this.rootView, this.card);
        this.constraintLayout.setConstraints(new CenterLayoutStrategy());
        // The header image and subtitle start hidden, and nothing in this constructor shows them
        // again.
        this.headerImage.setVisibility(View.GONE);
        this.subtitleView.setVisibility(View.GONE);
        this.card.setBackgroundColor(this.style.backgroundColor);
        this.card.setRadius(this.style.cornerRadius);
        SheetContainer header = this.headerContainer;
        SheetHeader headerSection = this.builder.headerSection;
        // With no header section, the header container is cleared. Otherwise its old views are
        // removed before the new header view is added.
        if (headerSection == null) {
            header.clear();
        } else {
            header.removeAllViews();
            headerSection.attach(this);
            header.addView(headerSection.createView());
        }

        TextSection textSection = this.builder.textSection;
        this.textContainer.removeAllViews();
        if (textSection != null) {
            textSection.attach(this);
            this.textContainer.addView(textSection.createView());
        }

        SheetFooter footerSection = this.builder.footerSection;
        this.footerContainer.removeAllViews();
        // A missing footer hides the whole footer container. A missing text or content section
        // only leaves its container empty.
        if (footerSection == null) {
            this.footerContainer.setVisibility(View.GONE);
        } else {
            this.footerContainer.setVisibility(View.VISIBLE);
            footerSection.attach(this);
            this.footerContainer.addView(footerSection.createView());
        }

        BaseSheetSection contentSection = this.builder.contentSection;
        this.contentContainer.removeAllViews();
        if (contentSection != null) {
            // attach runs before createView. ButtonListSection and ButtonRowSection set the sheet
            // on each of their options in attach.
            contentSection.attach(this);
            this.contentContainer.addView(contentSection.createView());
        }

        this.setupContent();
        // Applies the builder's cancel setting to the root view listener and the dialog after the
        // content is set up.
        this.setCancelable(this.builder.cancelable);
        AccessibilityBuilder accessibility = new AccessibilityBuilder();
        String description = this.style.description;
        // A null description becomes an empty string. The title is set only when a label exists.
        accessibility.description = description == null ? "" : description;
        accessibility.headerAction = new SheetHeaderAction(this);
        accessibility.closeAction = new SheetCloseAction(this);
        String label = this.style.label;
        if (label != null) {
            accessibility.title = label;
        }

        AccessibilityActions.setDelegate(this.card, accessibility.build());
        // When the dialog is shown, SheetShowListener receives this sheet.
        this.dialog.setOnShowListener(new SheetShowListener(this));
    }


    @Override
    public final Dialog getDialog()
    {
        return dialog;
    }


}
