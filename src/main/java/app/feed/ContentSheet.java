/*
 * Bottom-sheet dialog fragment that hosts either a custom view or a child content fragment, under
 * a configurable header and nav bar. Callers set the public fields before the view is created,
 * because onCreateView copies them into the header, picks the body layout and applies dimming
 * once. Back presses go through BackKeyListener to OnBackAction, and ChildFragmentCallback tracks
 * child fragments. SheetSlideCallback keeps the content view positioned above the sliding sheet
 * through updateContentTranslation.
 */
package app.feed;

import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.tux.sheet.BaseSheet;
import com.zhiliaoapp.musically.tg.R;

public final class ContentSheet extends BaseSheet {

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        // Back handling is attached to the dialog itself, so key presses reach OnBackAction
        // through BackKeyListener.
        OnBackAction onBack = new OnBackAction(this);
        dialog.setOnKeyListener(new BackKeyListener(onBack));
        return dialog;
    }

    @Override
    public final boolean isImmersive() {
        return dimBackground;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentManager manager = this.getChildFragmentManager();
        // Passing false makes the callback non-recursive, so fragments nested deeper than direct
        // children do not trigger it.
        manager.registerFragmentLifecycleCallbacks(new ChildFragmentCallback(this), false);
    }

    /**
     * Set in onCreateView and updated again by ChildFragmentCallback when a child fragment
     * supplies a nav config.
     */
    public NavBarView navBar;

    /**
     * Places the content view so that its bottom, plus its bottom margin, meets the top of the
     * given sheet view. For example, sheet top 900, content height 300 and margin 20 give
     * translationY 580. Only a cancelable SheetContent fragment with a content view is moved.
     */
    public final void updateContentTranslation(View view) {
        Fragment contentFragment = this.contentFragment;
        if (contentFragment != null) {
            if (contentFragment instanceof SheetContent)
                if (((SheetContent) contentFragment).isCancelable()) {
                    View contentView = this.contentView;
                    if (contentView != null) {
                        float f = (float) view.getTop() - contentView.getHeight();
                        ViewGroup.LayoutParams params = contentView.getLayoutParams();
                        ViewGroup.MarginLayoutParams marginParams = params instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) params : null;
                        contentView.setTranslationY(f - (float) (marginParams == null ? 0 : marginParams.bottomMargin));
                    }
                }
        }

    }

    public RoundCornerFrameLayout containerLayout;

    public View customView;

    /**
     * Committed into R.id.cp4 in onCreateView; OnBackAction also checks it for BackInterceptor.
     */
    public Fragment contentFragment;

    /**
     * The content fragment's view; ChildFragmentCallback sets it and updateContentTranslation
     * moves it.
     */
    public View contentView;

    public boolean inflated;

    public TransitionBuilder navActions;

    /**
     * Handed to the header view in onCreateView; it fades the dim and realigns the content while
     * the sheet slides.
     */
    public final SheetSlideCallback slideCallback = new SheetSlideCallback(this);

    /**
     * Drives isImmersive, the 0.5 dim in onCreateView and the slide fade in SheetSlideCallback.
     */
    public boolean dimBackground = true;

    /**
     * Header, footer, sticky and overlay modes are copied unchanged to the header view in
     * onCreateView; -1 is the value kept when a caller sets none.
     */
    public int headerMode = -1;

    public int footerMode = -1;

    public int stickyMode = -1;

    public int overlayMode = -1;

    /**
     * Chooses the body layout for the R.id.cp6 stub: R.layout.uc when true, R.layout.ud otherwise.
     */
    public boolean compactLayout = true;

    /**
     * Read by OnBackAction: when false, back with an empty child back stack leaves the sheet open.
     */
    public boolean cancelable = true;

    /** The look the sheet is shown with; null until a caller sets one. */
    public SheetStyle sheetStyle;

    public boolean allowSwipe = true;

    /**
     * The photo-mode download params the sheet was opened with (DownloadServiceImpl hands it the
     * same instance as PhotoModeParams.current); null for other sheets.
     */
    public PhotoModeParams params;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ua, container, false);

        containerLayout = view.findViewById(R.id.cjn);
        inflated = false;

        if (containerLayout != null) {
            // Only the top two corners get the radius; the bottom corners stay square.
            containerLayout.setRadii(defaultRadius, defaultRadius, 0.0F, 0.0F);
        }

        // The dialog is assumed to be a RoundedBottomSheet; any other dialog type makes this cast throw.
        RoundedBottomSheet bottomSheet2 = (RoundedBottomSheet) getDialog();
        if (bottomSheet2 != null) {
            float rad = defaultRadius;
            GradientDrawable drawable = bottomSheet2.background;
            if (drawable != null) {
                // Eight values give an x and y radius per corner; the first four round the top
                // corners and the rest leave the bottom square.
                float[] radii = new float[]{rad, rad, rad, rad, 0.0f, 0.0f, 0.0f, 0.0f};
                drawable.setCornerRadii(radii);
            }
        }

        inflated = true;
        // The header's settings come from this sheet's fields, so those fields must be set before
        // the view is created.
        final SheetHeaderView headerView = view.findViewById(R.id.cp3);
        headerView.headerMode = headerMode;
        headerView.stickyMode = stickyMode;
        headerView.overlayMode = overlayMode;
        headerView.customTitle = null;
        headerView.headerStyle = 0;
        headerView.footerMode = footerMode;
        headerView.allowSwipe = allowSwipe;
        headerView.setDismissFunc(new DismissSheetAction(this));
        headerView.backListener = null;
        headerView.slideCallback = slideCallback;

        var vsh = (ViewStub) view.findViewById(R.id.cp6);
        vsh.setLayoutResource(compactLayout ? R.layout.uc : R.layout.ud);
        // A ViewStub inflates only once; each onCreateView gets a fresh stub because the whole
        // layout is inflated again.
        vsh.inflate();

        if (customView != null) {
            View cview = customView;
            // The tag lets SheetCallbacks.applyToTagSheet find this sheet from the custom view.
            cview.setTag(R.id.buk, this);
            // A view can have only one parent, so it is detached from any earlier container before
            // it is added to R.id.cp4.
            ViewParent parent = customView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(customView);
            }

            ((ViewGroup) view.findViewById(R.id.cp4)).addView(customView);
        }

        Fragment fragment = contentFragment;
        if (fragment != null) {
            FragmentTransaction trans = getChildFragmentManager()
                    .beginTransaction();
            trans.replace(R.id.cp4, fragment, "sheet_content_fragment");
            // Lets the commit go through even after the host's state has been saved, though such a
            // commit is lost on restore.
            trans.commitAllowingStateLoss();
        }

        navBar = view.findViewById(R.id.cp9);
        if (navBar != null) {
            // navActions may be null; ChildFragmentCallback later replaces them from a
            // NavConfigProvider child.
            navBar.setNavActions(navActions);
        }

        NavBarView navBarView = navBar;
        if (navBarView != null) {
            // transparent background
            navBarView.setNavBarBackgroundColor(0);
        }

        if (dimBackground) {
            Dialog dialog = getDialog();
            Window window = dialog == null ? null : dialog.getWindow();

            if (getDialog() != null) {
                Dialog sheetDialog = getDialog();
                Window sheetWindow = sheetDialog == null ? null : sheetDialog.getWindow();
                if (sheetWindow != null) {
                    sheetWindow.setDimAmount(0.5F);
                }
            }
        } else {
            Dialog dialog = getDialog();
            Window window = dialog == null ? null : dialog.getWindow();
            if (window != null) {
                window.clearFlags(2);
            }
        }

        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }
}
