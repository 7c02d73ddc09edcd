/*
 * Shows a tooltip as a PopupWindow tied to a lifecycle and driven by a TooltipHolder built over
 * the inflated content view. The constructor finds a LifecycleOwner, inflates the layout, mirrors
 * placement for right-to-left layouts and applies the config. show checks fit, may swap the
 * position once, then places the popup at the holder's location. The window and the holder share
 * one config object, so the listener and click setters write into the instance the holder reads.
 */
package com.bytedance.tux.tooltip.popup;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle.Event;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import common.AutoDismissTask;
import common.DelayedDismissTask;
import app.feed.DeviceUtil;
import app.feed.OnDismissCallback;
import app.feed.OnShowCallback;
import common.PositionMappings;
import app.feed.TooltipConfig;
import app.feed.TooltipHolder;
import app.feed.TooltipPopupHandle;
import app.feed.TooltipPosition;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.zhiliaoapp.musically.tg.R;

public final class TuxTooltipPopupWindow extends PopupWindow implements LifecycleObserver, TooltipPopupHandle {

    public Context context;
    public TooltipConfig config;
    public final TooltipHolder controller;
    public View contentView;
    /**
     * Set once an animated dismiss has been posted, so later dismiss calls start no second
     * animation or task.
     */
    public boolean pendingDismiss;
    /**
     * Lifecycle being observed, or null when no owner was found; kept so the observer can be
     * removed on dismiss and added again on show.
     */
    private Lifecycle observedLifecycle;

    public TuxTooltipPopupWindow(Context context, TooltipConfig config) {
        this.context = context;
        this.config = config;
        View anchor = config.anchorView;
        LifecycleOwner owner = null;
        Lifecycle lifecycle = null;
        // The owner is looked up on the anchor's context first, then on the given context; if
        // neither is an LifecycleOwner, no observer is registered.
        if (anchor == null) {
            owner = (LifecycleOwner)(!(context instanceof LifecycleOwner) ? null : context);
            if (owner != null) {
                lifecycle = owner.getLifecycle();
                if (lifecycle != null) {
                    lifecycle.addObserver(this);
                }
            }
        } else {
            Context anchorContext = anchor.getContext();
            LifecycleOwner ownerAnchor = (LifecycleOwner)(!(anchorContext instanceof LifecycleOwner) ? null : anchorContext);
            if (ownerAnchor == null) {
                ownerAnchor = (LifecycleOwner)(!(context instanceof LifecycleOwner) ? null : context);
            }

            if (ownerAnchor != null) {
                lifecycle = ownerAnchor.getLifecycle();
                if (lifecycle != null) {
                    lifecycle.addObserver(this);
                }
            }
        }

            this.observedLifecycle = lifecycle;
            // Both -2 are WRAP_CONTENT, so the popup takes the size of its content.
            this.setWidth(-2);
            this.setHeight(-2);
            this.setBackgroundDrawable(new ColorDrawable(0));
            this.contentView = LayoutInflater.from(context).inflate(R.layout.tw, null);
            this.setContentView(this.contentView);
            // The holder must exist before the right-to-left block, which reads its rtl flag and
            // view and edits its config.
            this.controller = new TooltipHolder(context, config, this, this.contentView);
            this.setOnDismissListener(new TuxTooltipPopupDismissListener(this));
            // Right-to-left mirroring: START and END swap, TOP and BOTTOM keep their side but
            // minWidth changes sign, and verticalOffset always changes sign, so 8 becomes -8.
            if (DeviceUtil.isRtl(controller.rtl)) {
                if (controller.config.position == TooltipPosition.START) {
                    controller.config.position = TooltipPosition.END;
                } else if (controller.config.position == TooltipPosition.END) {
                    controller.config.position = TooltipPosition.START;
                }
                if (controller.config.position == TooltipPosition.TOP || controller.config.position == TooltipPosition.BOTTOM) {
                    controller.config.minWidth = -controller.config.minWidth;
                }

                controller.config.verticalOffset = -controller.config.verticalOffset;
                View tooltipLayout = controller.view.findViewById(R.id.btp);
                tooltipLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }

            this.applyConfig(config);

    }

    /**
     * Points both this window and the holder at the same config, pushes its listeners and touch
     * settings to the holder's popup, normalizes the timing values and binds last.
     */
    private void applyConfig(TooltipConfig config) {
        this.controller.config = config;
        this.config = config;
        TooltipHolder holder = this.controller;
        holder.popup.setOnDismissListener2(holder.config.onDismissListener);
        holder.popup.setOnShowListener(holder.config.onShowListener);
        // arrowInset becomes max(arrowOffset, padding) minus padding and is never negative:
        // arrowOffset 12 with padding 8 gives 4, and arrowOffset 5 with padding 8 gives 0.
        holder.arrowInset = holder.config.arrowOffset;
        if (holder.padding > holder.config.arrowOffset) {
            holder.arrowInset = holder.padding;
        }

        holder.arrowInset -= holder.padding;
        // -1001 means the tooltip never dismisses itself.
        if (holder.config.duration < 0L && holder.config.duration != -1001L) {
            // Any other negative duration, such as -1, becomes 5000 ms.
            holder.config.duration = 5000L;
        }

        // A negative showDelay becomes 250 ms; dismiss also waits this long before its delayed
        // task.
        if (holder.config.showDelay < 0L) {
            holder.config.showDelay = 250L;
        }

        holder.popup.setCancelable(holder.config.focusable);
        holder.popup.addAction(holder.config.closeOnClick, holder.config.onClick);
        this.controller.bind();
    }

    /**
     * Does nothing unless the context is an Activity that is not finishing.
     */
    private final void showAnchored() {
        if (this.context instanceof Activity && !((Activity) this.context).isFinishing()) {
            if (this.config.anchorView == null) {
                this.showAtLocation(((Activity) this.context).getWindow().getDecorView(), 0, this.controller.location.x, this.controller.location.y);
            } else {
                this.showAtLocation(this.config.anchorView, 0, this.controller.location.x, this.controller.location.y);
            }

            // Registered again for a popup shown after an earlier dismiss removed the observer.
            if (this.observedLifecycle != null) {
                this.observedLifecycle.addObserver(this);
            }

            OnShowCallback showListener = this.config.onShowListener;
            if (showListener != null) {
                showListener.onShow();
            }

            this.controller.animate(this.controller.location, true);
            TooltipConfig tooltipConfig = this.config;
            // Unless duration is -1001, an AutoDismissTask is posted after duration ms on a
            // Handler for the current thread's looper.
            if (tooltipConfig.duration != -1001L) {
                (new Handler()).postDelayed((new AutoDismissTask(this)), this.config.duration);
            }

        }
    }

    public static final void dismissParent$(TuxTooltipPopupWindow window) {
        window.superDismiss();
    }

    @Override
    public final void show() {
         // Shows only with an anchor view or, lacking one, when marginStart and marginEnd are both
         // at least 0; otherwise the call does nothing.
         if (this.config.anchorView != null || this.config.marginStart >= 0 && this.config.marginEnd >= 0) {
            if (!this.controller.fits()) {
                // Try another position when the tooltip does not fit.
                int position = this.config.position;
                // position serves as a 1-based index into PositionMappings.MAPPING, so it must be
                // at least 1, and unmatched values leave it unchanged.
                switch (PositionMappings.MAPPING[position - 1]) {
                    case 1:
                        this.config.position = TooltipPosition.END;
                        break;
                    case 2:
                        this.config.position = TooltipPosition.START;
                        break;
                    case 3:
                        this.config.position = TooltipPosition.TOP;
                        break;
                    case 4:
                        this.config.position = TooltipPosition.BOTTOM;
                        break;
                    default:
                        break;
                }

                this.applyConfig(this.config);
                // If the new position still does not fit, the popup is shown only when
                // dismissOnClick is set; no third position is tried.
                if (this.controller.fits() || this.config.dismissOnClick) {
                    this.showAnchored();
                }
            } else {
                this.showAnchored();
            }

        }
    }

    @Override
    public final void setOnDismissListener2( OnDismissCallback h) {
        this.config.onDismissListener = h;
    }

    @Override
    public final void setOnShowListener(OnShowCallback j) {

        this.config.onShowListener = j;
    }
    @Override
    public final void setCancelable( boolean z ) {
        this.setOutsideTouchable(z);
    }
    @Override
    public final void addAction( boolean closeOnClick,  View.OnClickListener onClick ) {
        this.config.onClick = onClick;
        if (closeOnClick) {
            this.setTouchable(true);
            View content = this.contentView;
            View button = content.findViewById(R.id.btp);
            button.setOnClickListener(onClick);

        } else {
            this.setTouchable(false);
        }
    }
    @Override
    public final void dismiss(){
        if (this.config.outsideTouchable) {
            if (!this.pendingDismiss) {
                this.controller.animate(this.controller.location, false);
                this.pendingDismiss = true;
                (new Handler()).postDelayed(new DelayedDismissTask(this), this.config.showDelay);
            }
        } else {
            this.superDismiss();
        }
    }

    @Override
    public final boolean isShowing() {
        return super.isShowing();
    }

    @OnLifecycleEvent(Event.ON_DESTROY)
    public final void onDestroy() {
        super.dismiss();
    }

    /**
     * Removing the observer keeps a later ON_DESTROY from reaching a closed popup; showAnchored
     * adds it back.
     */
    private void superDismiss() {
        if (this.observedLifecycle != null) {
            this.observedLifecycle.removeObserver(this);
        }
        super.dismiss();
    }
}
