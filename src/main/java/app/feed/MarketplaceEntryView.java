/*
 * Settings panel that inflates its layout and wraps four accessory bars in SettingItem rows. It
 * adds a marketplace row when the home page service reports marketplace enabled, and an expandable
 * media-chooser section when HomePageStatus reports the home page visible at construction. Callers
 * drive it through MarketplaceView: setOptions and updateOptions push loading, checked and enabled
 * flags to the rows. setMarketplaceEnable rewrites the marketplace subtitle and collapses the
 * section when disabled. attach shows a one-time tooltip guarded by a Keva flag. expandableLayout
 * and marketplaceLayout stay null when the section was not inflated, so every use checks them
 * first.
 */
package app.feed;

import androidx.fragment.app.FragmentManager;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import com.bytedance.ies.ugc.appcontext.ActivityStack;
import com.ss.android.ugc.aweme.HomePageServiceImpl;
import com.ss.android.ugc.aweme.creativetool.marketplace.bean.MarketplaceContext;
import com.zhiliaoapp.musically.tg.R;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class MarketplaceEntryView extends FrameLayout implements MarketplaceView {
    public ExpandableLayout expandableLayout;
    public ExpandAnimationListener expandableAnimationListener;
    public MediaChooserView marketplaceLayout;
    public TooltipPopupHandle tipPopup;

    public PermissionChangeListener permissionChangeListener;

    public SettingItem firstSettings;
    public SettingItem secondSettings;
    public SettingItem thirdSettings;
    public SettingItem saveLocalSettings;
    public SettingItem marketPlaceSettings;

    /** The marketplace editor whose edit text the keyboard toggle clears; null while none is bound. */
    public MarketplaceEditorHolder editorHolder;

    public InputMethodManager inputMethodManager;

    public boolean isPhotoMode;

    public MarketplaceEntryView(Context context, AttributeSet attrs) {
        // The byte argument only selects the three-argument constructor and is ignored;
        // defStyleAttr is always 0.
        this(context, attrs, (byte) 0);
    }

    public MarketplaceEntryView(Context context, AttributeSet attrs, byte unused) {
        super(context, attrs, 0);
        // "input_method" is Context.INPUT_METHOD_SERVICE. requireNonNull throws
        // NullPointerException if the service is missing.
        Object systemService = getContext().getSystemService("input_method");
        Objects.requireNonNull(systemService, "");
        inputMethodManager = (InputMethodManager) systemService;
        // Inflating with this as the root attaches the layout to this view, which is why
        // findViewById on this below also finds the ViewStub.
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.a64, this);

        layout.findViewById(R.id.cbf);
        AccessoryBar accessoryBar1 = layout.findViewById(R.id.bta);
        AccessoryBar accessoryBar2 = layout.findViewById(R.id.bxc);
        AccessoryBar accessoryBar3 = layout.findViewById(R.id.cs4);
        AccessoryBar accessoryBar4 = layout.findViewById(R.id.cn2);
        AccessoryBar accessoryBar5 = layout.findViewById(R.id.ca4);
        // The stub is inflated only when the home page is visible now. A later change of
        // visibility does not inflate it, so the section fields stay null for this view's
        // lifetime.
        if (HomePageStatus.isHomePageVisible()) {
            View homeView = ((ViewStub) findViewById(R.id.ca2)).inflate();
            ExpandableLayout expandableLayout = homeView.findViewById(R.id.bz6);
            // The three expand and collapse paths below report to this listener after
            // requestLayout.
            expandableLayout.animationListener = new ShareVisibilityListener(this);
            this.expandableLayout = expandableLayout;
            MediaChooserView mediaChooser = homeView.findViewById(R.id.ca3);
            mediaChooser.setDataChangedListener(new MarketplaceEntryFieldListener(this));
            this.marketplaceLayout = mediaChooser;
        }
        // Rows one to four are always built, so setOptions and updateOptions can call them without
        // null checks.
        this.firstSettings = new SettingItem(accessoryBar1, new ActionBindingHandler(this, 234), new LazyInitializer(this, 310));
        this.secondSettings = new SettingItem(accessoryBar2, new ActionBindingHandler(this, 235), new LazyInitializer(this, 311));
        this.thirdSettings = new SettingItem(accessoryBar3, new ActionBindingHandler(this, 236), new LazyInitializer(this, 312));
        this.saveLocalSettings = new SettingItem(accessoryBar4, new ActionBindingHandler(this, 237), new LazyInitializer(this, 313));
        // marketPlaceSettings stays null when marketplace is disabled. updateOptions and
        // setMarketplaceEnable re-check isMarketplaceEnabled before touching it;
        // setMarketplaceSubtitle does not check, so it relies on its caller.
        if (HomePageServiceImpl.getHomePageService(false).isMarketplaceEnabled()) {
            this.marketPlaceSettings = new SettingItem(accessoryBar5, new ActionBindingHandler(this, 238), new KeyboardToggleAction(this));
        }
    }

    /**
     * Shows a popup toast with the given string resource anchored on the top activity. It does
     * nothing when the activity stack has no top activity.
     */
    public static void showTopActivityDialog(int str) {
        Activity topActivity = ActivityStack.getTopActivity();
        if (topActivity != null) {
            AnchoredPopupToastBuilder toastBuilder = new AnchoredPopupToastBuilder(topActivity);
            toastBuilder.setTextRes(str);
            toastBuilder.show();
        }
    }

    @Override // MarketplaceView
    public final void showWithCallback(LifecycleOwner lifecycleOwner, Function0<Unit> function0) {
        // The boolean query is bound to lifecycleOwner and receives function0 through
        // AnchorLoadCallback. When marketplace is disabled, function0 is never passed on.
        if (HomePageServiceImpl.getHomePageService(false).isMarketplaceEnabled()) {
            HomePageServiceImpl.getHomePageService(false).queryMarketplaceBoolean((Function1) new AnchorLoadCallback(this, function0, 28), lifecycleOwner);
        }
    }

    @Override // MarketplaceView
    public final void dismiss() {
        // The field is read into a local once, so the showing check and the dismiss act on the
        // same popup.
        TooltipPopupHandle tooltipPopup = this.tipPopup;
        if (tooltipPopup != null && tooltipPopup.isShowing()) {
            tooltipPopup.dismiss();
        }
    }

    @Override // MarketplaceView
    public final void show(LifecycleOwner lifecycleOwner) {
        // Both conditions must hold. Without a visible home page the chooser was never inflated,
        // so there is nothing to show.
        if (HomePageServiceImpl.getHomePageService(false).isMarketplaceEnabled() && HomePageStatus.isHomePageVisible()) {
            HomePageServiceImpl.getHomePageService(false).queryMarketplaceInt(new CreativeCallbackDispatcher(this, 66), lifecycleOwner);
        }
    }

    @Override // MarketplaceView
    public final void bindContext(MarketplaceContext marketplaceContext) {
        // The same context is bound to all three lists. The call is a no-op when the chooser was
        // never inflated.
        if (this.marketplaceLayout != null) {
            this.marketplaceLayout.firstList.bindContext(marketplaceContext);
            this.marketplaceLayout.secondList.bindContext(marketplaceContext);
            this.marketplaceLayout.thirdList.bindContext(marketplaceContext);
        }
    }

    @Override // MarketplaceView
    public final void setOptions(boolean z, boolean z2, boolean z3, boolean z4, boolean z5) {
        // The argument order crosses over: z2 drives the first row and z drives the second. For
        // example, setOptions(true, false, ...) marks the second row loading and the first one
        // not.
        this.firstSettings.setLoading(z2);
        this.secondSettings.setLoading(z);
        this.thirdSettings.setLoading(z3);
        // A false z4 unchecks the save-local row, while a true z4 leaves its checked state as it
        // was.
        if (!z4) {
            this.saveLocalSettings.setChecked(false);
        }
        // z5 goes through setMarketplaceEnable, which does nothing when marketplace is disabled.
        setMarketplaceEnable(z5);
    }

    @Override // MarketplaceView
    public final void attach(Context context) {
        // The Keva flag is set to true before the popup is built. Even when the anchor text view
        // is missing this time, the tip is never attempted again.
        if (!MarketplaceCurrencyStore.getKevaStore().getBoolean("key_marketplace_can_show_msg_tips", false) && this.marketplaceLayout != null) {
            MarketplaceCurrencyStore.getKevaStore().storeBoolean("key_marketplace_can_show_msg_tips", true);
            MediaChooserView mediaChooserView = this.marketplaceLayout;
            if (!(mediaChooserView == null || mediaChooserView == null)) {
                // The tooltip anchors below the first list's text view. Without that view, no
                // tooltip is created or shown.
                TextView textView = mediaChooserView.firstList.textView;
                if (textView != null) {
                    // The popup is built once and reused on later calls to attach.
                    if (this.tipPopup == null) {
                        TextTooltipBuilder textTooltipBuilder = new TextTooltipBuilder(context);
                        textTooltipBuilder.setAnchorView(textView);
                        textTooltipBuilder.setPosition(TooltipPosition.BOTTOM);
                        textTooltipBuilder.setTextRes(R.string.dkv);
                        textTooltipBuilder.setDismissOnTouch();
                        this.tipPopup = textTooltipBuilder.createPopup();
                    }
                    TooltipPopupHandle tooltipPopup = this.tipPopup;
                    if (tooltipPopup != null) {
                        tooltipPopup.show();
                    }
                }
            }
        }
    }

    @Override // MarketplaceView
    public final void updateOptions(boolean z, boolean z2, boolean z3, boolean z4, boolean z5) {
        // Same crossover as setOptions: z2 enables the first row and z the second.
        this.firstSettings.setEnabledState(z2);
        this.secondSettings.setEnabledState(z);
        this.thirdSettings.setEnabledState(z3);
        this.saveLocalSettings.setEnabledState(z4);
        // The marketplace row's enabled state and the section's expand or collapse are skipped
        // when marketplace is disabled. The expand or collapse also needs a visible home page.
        if (HomePageServiceImpl.getHomePageService(false).isMarketplaceEnabled()) {
            this.marketPlaceSettings.setEnabledState(z5);
            if (HomePageStatus.isHomePageVisible()) {
                if (z5) {
                    ExpandableLayout expandableLayout = this.expandableLayout;
                    if (expandableLayout != null) {
                        // Sets the flags, asks for a new layout pass so the layout measures with
                        // them, then reports the new pendingExpand value to the layout's listener.
                        expandableLayout.pendingExpand = true;
                        expandableLayout.collapseOnMeasure = false;
                        expandableLayout.requestLayout();
                        ExpandAnimationListener expandAnimationListener = expandableLayout.animationListener;
                        if (expandAnimationListener != null) {
                            expandAnimationListener.onExpandChanged(expandableLayout.pendingExpand);
                        }
                    }
                    // The return skips the collapse branch, so an enabled z5 only ever expands.
                    return;
                }
                ExpandableLayout expandableLayout2 = this.expandableLayout;
                if (expandableLayout2 != null) {
                    // Collapsing repeats the expand steps with both flags inverted: pendingExpand
                    // false and collapseOnMeasure true.
                    expandableLayout2.pendingExpand = false;
                    expandableLayout2.collapseOnMeasure = true;
                    expandableLayout2.requestLayout();
                    ExpandAnimationListener expandAnimationListener2 = expandableLayout2.animationListener;
                    if (expandAnimationListener2 != null) {
                        expandAnimationListener2.onExpandChanged(expandableLayout2.pendingExpand);
                    }
                }
            }
        }
    }

    @Override // MarketplaceView
    public void setFragmentManager(FragmentManager fragmentManagerCompat) {
        // The fragment manager reaches the chooser only while the home page is interacting; at
        // other times the call is dropped.
        if (HomePageStatus.isHomePageInteracting()) {
            MediaChooserView mediaChooserView = this.marketplaceLayout;
            if (mediaChooserView != null) {
                mediaChooserView.setFragmentManager(fragmentManagerCompat);
            }
        }
    }

    @Override // MarketplaceView
    public void setIExpandableLayoutAnimationListener(ExpandAnimationListener expandAnimationListener) {
        this.expandableAnimationListener = expandAnimationListener;
    }

    @Override // MarketplaceView
    public void setIsPhotoMode(boolean z) {
        this.isPhotoMode = z;
    }

    public void setMoreOptionsListener(OpaqueMarker opaqueMarker) {
    }

    @Override // MarketplaceView
    public void setOnPermissionChangeListener(PermissionChangeListener permissionChangeListener2) {
        this.permissionChangeListener = permissionChangeListener2;
    }

    @Override // MarketplaceView
    public void setMarketplaceEnable(boolean canSift) {
        // canSift true picks one subtitle and sets the row's loading flag. False picks the other
        // subtitle and, when the home page is visible, collapses the section with the same steps
        // as updateOptions.
        if (HomePageServiceImpl.getHomePageService(false).isMarketplaceEnabled()) {
            setMarketplaceSubtitle(canSift);
            marketPlaceSettings.setLoading(canSift);
            if (!canSift && HomePageStatus.isHomePageVisible()) {
                ExpandableLayout expandableLayout = this.expandableLayout;
                if (expandableLayout != null) {
                    expandableLayout.pendingExpand = false;
                    expandableLayout.collapseOnMeasure = true;
                    expandableLayout.requestLayout();
                    ExpandAnimationListener expandAnimationListener = expandableLayout.animationListener;
                    if (expandAnimationListener != null) {
                        expandAnimationListener.onExpandChanged(expandableLayout.pendingExpand);
                    }
                }
            }
        }
    }

    public final void setMarketplaceSubtitle(boolean canSift) {
        // The subtitle is built in three parts: the chosen base string, then a second string with
        // a link span over its whole length, then a single space that carries a centered image.
        // The image span needs a character to replace, which is why the space is added.
        int strResId = canSift ? R.string.dld : R.string.dle;
        String string = getResources().getString(strResId);
        SpannableStringBuilder builder = SpannableStringBuilder.valueOf(string);
        LynxLinkSpan lynxLinkSpan = new LynxLinkSpan();
        String text = getResources().getString(R.string.e0_);
        SpannableString spannableString = new SpannableString(text);
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does not
        // join the span.
        spannableString.setSpan(lynxLinkSpan, 0, spannableString.length(), 33);
        Context context = getContext();
        CenteredImageSpan centeredImageSpan = new CenteredImageSpan(context, R.drawable.aer);
        // The 4 dp start padding is converted to pixels for the current display, separating the
        // icon from the link text.
        centeredImageSpan.startPadding = (int) ContextDpUtils.dpToPx(getContext(), 4.0f);
        SpannableString spannableString2 = new SpannableString(" ");
        spannableString2.setSpan(centeredImageSpan, 0, spannableString2.length(), 33);
        builder.append((CharSequence) spannableString);
        builder.append((CharSequence) spannableString2);
        // The subtitle goes onto the marketplace row's accessory bar, so marketPlaceSettings must
        // be non-null here.
        marketPlaceSettings.accessory.setSubtitle(builder);

        ViewGroup.LayoutParams layoutParams = marketPlaceSettings.accessory.getLayoutParams();
        // The row grows to fit a subtitle that wraps to more than one line.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        marketPlaceSettings.accessory.setLayoutParams(layoutParams);
    }

    public final void setMarketPlaceSettings(SettingItem settingItem) {
        // Replacing this row changes which bar updateOptions and setMarketplaceEnable act on.
        this.marketPlaceSettings = settingItem;
    }

    public final void setSaveLocalSettings(SettingItem settingItem) {
        // Replacing this row changes which bar setOptions and updateOptions act on.
        this.saveLocalSettings = settingItem;
    }
}
