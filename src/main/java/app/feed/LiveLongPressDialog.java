/*
 * Full-screen bottom sheet for a live item's long press, listing up to two option rows (report and
 * not interested) chosen by flags on a RequestStateEvent. onCreate inflates the layout, builds one
 * row per enabled option, sizes the panel to the row count, dispatches a pause page state and
 * registers eventListener for "click_more_in_long_press_panel". dismiss reverses this: it
 * dispatches resume when resumeOnDismiss is set, unregisters the same listener and empties the
 * panel before the base dismiss.
 */
package app.feed;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.zhiliaoapp.musically.tg.R;

import java.util.ArrayList;
import java.util.List;

public final class LiveLongPressDialog extends BottomSheetBase implements DismissibleDialog {
    public View closeView;
    /**
     * Defaults to true; if it is cleared before dismiss, the resume state that balances onCreate's
     * pause is not dispatched.
     */
    public boolean resumeOnDismiss = true;
    public OverlayView backgroundView;
    public RequestStateEvent actions;
    /**
     * Kept final so the exact instance registered in onCreate is the one dismiss unregisters.
     */
    public final TypeSwitchedJsEventHandler eventListener;
    public LinearLayout panelLayout;
    public LinearLayout listContainer;
    public View maskView;

    public LiveLongPressDialog(Context context, DialogParams liveSource, SyncListener syncListener) {
        super(context, R.style.lj);
        // Built in the constructor so that onCreate can read its isEnabled and isChecked flags
        // when deciding which rows to show.
        this.actions = new RequestStateEvent(this, liveSource, syncListener);
        this.eventListener = new TypeSwitchedJsEventHandler(this, 30);
    }

    @Override
    public final void dismiss() {
        if (this.resumeOnDismiss) {
            AutoScrollManager.dispatchPageState(PageStatus.STATE_RESUME);
        }
        EventBus.unregister("click_more_in_long_press_panel", this.eventListener);
        ViewGroup viewGroup = this.panelLayout;
        if (viewGroup != null) {
            viewGroup.removeAllViews();
        }
        super.dismiss();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        try {
            if (getWindow() != null) {
            }
        } catch (Exception unused) {
        }
        super.onCreate(bundle);
        setContentView(R.layout.a3d);
        Window window2 = getWindow();
        if (window2 != null) {
            // -1 is MATCH_PARENT for both width and height, so the window fills the screen, and
            // the bvj container is made transparent so that only the inflated panel is visible.
            window2.setLayout(-1, -1);
            View findViewById = window2.findViewById(R.id.bvj);
            if (findViewById != null) {
                findViewById.setBackgroundColor(Color.TRANSPARENT);
            }
        }
        this.closeView = findViewById(R.id.cma);
        this.backgroundView = (OverlayView) findViewById(R.id.c_u);
        this.panelLayout = (LinearLayout) findViewById(R.id.bvm);
        this.maskView = findViewById(R.id.bpe);
        this.listContainer = (LinearLayout) findViewById(R.id.cev);
        findViewById(R.id.c_2);
        System.currentTimeMillis();
        RequestStateEvent actions = this.actions;
        List arrayList = new ArrayList();
        // isEnabled adds the report row and isChecked adds the not-interested row; with neither
        // set, the list stays empty and no rows are added.
        if (actions.isEnabled) {
            arrayList.add(new EventWithHrTask("live_report", new OptionDescVO(R.drawable.ae2, R.string.e34, false, 0, null, 28), new CallbackHolder(actions, actions.syncListener)));
        }
        if (actions.isChecked) {
            arrayList.add(new EventWithHrTask("live_not_interested", new OptionDescVO(R.drawable.ae1, R.string.dq3, false, 0, null, 28), new NotInterestedAction(actions, actions.syncListener)));
        }
        ViewGroup viewGroup = this.listContainer;
        if (viewGroup != null) {
            // Emptied first so that a repeated onCreate does not stack duplicate rows.
            viewGroup.removeAllViews();
        }
        int i = 0;
        for (int size = arrayList.size(); i < size; size = size) {
            boolean z = false;
            TaggedPopupItemConfig popupConfig2 = (TaggedPopupItemConfig) arrayList.get(i);
            // z marks the last index, so with a single option that row is both the first and the
            // last and its divider is hidden.
            if (i == arrayList.size() - 1) {
                z = true;
            }
            if (popupConfig2 instanceof EventWithHrTask) {
                DataSaverFrameView dataSaverFrameView = new DataSaverFrameView(getContext());
                EventWithHrTask item = (EventWithHrTask) popupConfig2;
                // The row keeps the option's action object, which is a CallbackHolder for report
                // or a NotInterestedAction for not interested.
                dataSaverFrameView.accessory = item.action;
                dataSaverFrameView.iconView.bind(item.optionDesc);
                // The last row hides its divider
                if (z) {
                    dataSaverFrameView.view.setVisibility(View.INVISIBLE);
                } else {
                    dataSaverFrameView.view.setVisibility(View.VISIBLE);
                }
                ViewGroup viewGroup2 = this.listContainer;
                if (viewGroup2 != null) {
                    viewGroup2.addView(dataSaverFrameView);
                }
            }
            i++;
        }
        View view = this.closeView;
        if (view != null) {
            view.setOnClickListener(new ClickListener(this, 188));
        }
        LinearLayout linearLayout = this.panelLayout;
        // At most two rows can exist, so this runs whenever the panel exists, setting the height
        // to 70 dp per row converted to pixels; for example, two rows give 140 dp, and zero rows
        // give height 0.
        if (!(linearLayout == null || arrayList.size() > 2)) {
            linearLayout.getLayoutParams().height = (int) DensityUtils.dpToPx(linearLayout.getContext(), ((float) arrayList.size()) * 70.0f);
        }
        OverlayView overlayView = this.backgroundView;
        if (overlayView != null) {
            // Giving the overlay a click listener makes it consume its own taps instead of passing
            // them to views beneath.
            overlayView.setOnClickListener(PlaceholderClickListener.instance);
        }
        // Paired with the resume dispatched from dismiss when resumeOnDismiss is true.
        AutoScrollManager.dispatchPageState(PageStatus.STATE_PAUSE);
        View view2 = this.maskView;
        if (view2 != null) {
            view2.setVisibility(View.VISIBLE);
        }
        EventBus.register("click_more_in_long_press_panel", this.eventListener);
    }
}
