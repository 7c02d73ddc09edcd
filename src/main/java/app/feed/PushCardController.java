/*
 * Drives a floating pendant view for a feed page through the PendantViewCallback lifecycle.
 * onAttachView records the container and lazily creates, re-parents and positions the
 * SpecActPendantView, and onHide detaches and discards it. onKeyValueChanged starts a round that
 * shows the icon, each onStateChanged advances progress until a threshold expands the pendant, and
 * onPopupState with reset collapses it again. The shown, completed, closed, resetRequested and
 * progress fields carry that state between calls, while bubble and task content arrives through
 * onItemUpdate, onItemChanged and onItemHide.
 */
package app.feed;

import Y.ACallableS0S1000000_1;
import app.lambda.ActionRunnable;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ss.android.ugc.aweme.HomePageServiceImpl;
import com.zhiliaoapp.musically.tg.R;

import java.util.Objects;

public final class PushCardController implements View.OnClickListener, PendantViewCallback {
   /**
    * Receives clicks forwarded by onClick; nothing happens while it is null.
    */
   public View.OnClickListener clickListener;
   /**
    * Last reset flag passed to onPopupState; together with shown it lets a repeated identical call
    * return early.
    */
   public boolean resetRequested;
   /**
    * Set once progress reaches the threshold in onStateChanged and returned by isShowing; cleared
    * by onKeyValueChanged and by a reset of an expanded pendant.
    */
   public boolean completed;
   public Pendant pendant;
   public boolean closed;
   /**
    * Non-null exactly while attached; isActive reads it and onHide clears it.
    */
   public ViewGroup container;
   public SpecActPendantView pendantView;
   public boolean shown;
   /**
    * Counts onStateChanged calls since the last onKeyValueChanged or reset.
    */
   public int progress;
   public BubbleInfo bubbleInfo;
   public String pageName = "ForYou";

   /**
    * Falls back to the application context when detached or when the container has no context.
    */
   private final Context resolveContext() {
      Context context;
      if (this.container != null) {
         context = this.container.getContext();
         if (context != null) {
            return context;
         }
      }

      context = AppContextHolder.application;
      return context;
   }

   @Override
   public final void onItemUpdate(BubbleInfo info) {
      SpecActPendantView view = this.pendantView;
      if (view != null) {
         // Views are looked up only while bubbleText is unset, so a text view that was found stays
         // cached and a missing one is searched for again on the next update.
         if (view.bubbleText == null) {
            view.bubbleView = view.findViewById(R.id.cp_);
            if (view.bubbleView != null) {
               view.bubbleView.setOnClickListener(null);
            }
            view.bubbleText = (TextView) view.findViewById(R.id.cpa);
         }

         String text = info.getShortContent();
         if (view.bubbleText != null) {
            view.bubbleText.setText(text);
         }

         ViewGroup.LayoutParams bubbleParams;
         if (view.bubbleView != null) {
            bubbleParams = view.bubbleView.getLayoutParams();
         } else {
            bubbleParams = null;
         }

         // short texts get a narrow, centered bubble
         int gravity;
         int width;
         // Length counts UTF-16 chars: Go now (6) gets 80 dp with gravity 1 (CENTER_HORIZONTAL),
         // while a 12-char text gets 300 dp with gravity 0.
         if (text.length() <= 11) {
            gravity = 1;
            width = (int) DensityUtils.dpToPx(view.getContext(), 80.0F);
         } else {
            width = (int) DensityUtils.dpToPx(view.getContext(), 300.0F);
            gravity = 0;
         }

         if (bubbleParams != null) {
            bubbleParams.width = width;
         }
         if (view.bubbleView != null) {
            view.bubbleView.setLayoutParams(bubbleParams);
         }

         ViewGroup.LayoutParams textParams;
         if (view.bubbleText != null) {
            textParams = view.bubbleText.getLayoutParams();
         } else {
            textParams = null;
         }
         // The bubble text view must exist and carry LinearLayout params; otherwise this throws
         // before any layout state is built.
         Objects.requireNonNull(textParams, "");
         LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textParams;
         params.gravity = gravity;
         if (view.bubbleText != null) {
            view.bubbleText.setLayoutParams(params);
         }

         // Each update installs a fresh PendantLayoutState, then disables dragging, makes its view
         // invisible and posts a follow-up ActionRunnable on it 100 ms later.
         view.setPendantListener(new PendantLayoutState(view, view.bubbleView, info));
         PendantLayoutState animator = view.getPendantListener();
         if (animator != null) {
            ((FloatingLayout) animator.container).dragEnabled = false;
            animator.view.setVisibility(View.INVISIBLE);
            animator.view.postDelayed(new ActionRunnable(animator, 345), 100L);
         }

         // WidgetBubbleShowEvent.INSTANCE runs on a background pool, then
         // PendantManager.showBubble is called with 1 and 4, where onItemChanged passes 1 and 2.
         TaskExecutor.submitOn(WidgetBubbleShowEvent.INSTANCE, ThreadPools.background(), null);
         PendantHolder.getManager();
         PendantManager.showBubble(info, "1", "4");
      }
   }

   @Override
   public final void onDataUpdate(Pendant pendant) {
      this.pendant = pendant;
   }

   @Override
   public final void onAttachView(ViewGroup group) {
      // A second attach is ignored until onHide clears container, even when it targets a different
      // group.
      if (this.isActive()) {
         return;
      }

      this.container = group;
      if (this.pendantView == null) {
         System.currentTimeMillis();
         Context context = this.resolveContext();
         SpecActPendantView view = new SpecActPendantView(context, (byte) 0);
         view.setOnClickListener(new PushCardDebouncedClickListener(this, (byte) 0));
         view.setSubViewListener(new SubViewListener(this));
         this.pendantView = view;
      }

      // A view still held by an earlier parent is removed first, because addView rejects a child
      // that already has a parent.
      if (this.pendantView.getParent() != null) {
         ViewParent parent = this.pendantView.getParent();
         Objects.requireNonNull(parent, "");
         ((ViewGroup) parent).removeView(this.pendantView);
      }

      // Only FrameLayout and RelativeLayout containers get the view added, and only FrameLayout
      // params receive the top margin.
      if (group instanceof FrameLayout || group instanceof RelativeLayout) {
         group.addView(this.pendantView);
      }

      // Example: a screenDpi of 24 on a normal screen gives 94 dp, which is converted to pixels
      // for the top margin.
      float offset = ScreenConfig.screenDpi + 0.0F;
      // Large screens add 80 instead of 70 to the screenDpi offset.
      int top = (int) (offset + (ScreenConfig.isLargeScreen ? 80 : 70));
      ViewGroup.LayoutParams layoutParams = this.pendantView.getLayoutParams();
      layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
      layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
      if (layoutParams instanceof FrameLayout.LayoutParams) {
         ((FrameLayout.LayoutParams) layoutParams).topMargin = (int) DensityUtils.dpToPx(this.resolveContext(), (float) top);
      }

      this.pendantView.setLayoutParams(layoutParams);
   }

   @Override
   public final void onTextChanged(String pageName) {
      this.pageName = pageName;
   }

   @Override
   public final void onStateChanged(String imageUrl, int threshold, boolean closable) {
      // Example with threshold 3: the first two calls only count, the third expands the pendant,
      // and later calls skip because completed is set.
      int current = ++this.progress;
      // switch to the expanded image once the threshold is reached
      if (!this.completed && current >= threshold) {
         this.completed = true;
         if (this.pendantView != null) {
            // The layout direction is passed to the position task, which is posted only while the
            // view has a parent.
            boolean rtl = DeviceUtil.isRtl(AppContextHolder.application);
            SpecActPendantView view = this.pendantView;
            view.expanded = true;
            ((FloatingLayout) view).dragEnabled = false;
            view.setCloseViewStatus(closable);
            view.closeVisible = closable;
            ViewParent parent = view.getParent();
            Objects.requireNonNull(parent, "");
            View parentView = (View) parent;
            if (!rtl) {
               DensityUtils.dpToPx(view.getContext(), -80.0F);
            } else {
               parentView.getWidth();
            }

            view.setY(view.getY());
            System.currentTimeMillis();
            view.primaryText.setVisibility(View.GONE);
            view.secondaryText.setVisibility(View.VISIBLE);
            System.currentTimeMillis();
            view.secondaryText.setImageURI(imageUrl);
            // Expanded size is 32 by 107 dp, versus 80 by 80 dp in the icon state.
            view.resize(32.0F, 107.0F);
            if (view.getParent() != null) {
               System.currentTimeMillis();
               view.post(new PendantPositionTask(view, rtl));
            }
         }
      }
   }

   @Override
   public final void onKeyValueChanged(String iconUrl, String expandedIconUrl) {
      // Starts a new round: clears progress and the completion and closed flags, makes the view
      // visible, and shows the icon or the expanded image depending on the view's expanded flag.
      this.shown = true;
      this.closed = false;
      this.completed = false;
      this.progress = 0;
      View view = this.pendantView;
      if (view != null) {
         view.setVisibility(View.VISIBLE);
      }

      SpecActPendantView pendant = this.pendantView;
      if (pendant != null) {
         System.currentTimeMillis();
         pendant.iconUrl = iconUrl;
         boolean expanded = pendant.expanded;
         int hidden = 8;
         // A collapsed pendant also forces the close button visible; an expanded one keeps its
         // previous closeVisible.
         if (!expanded) {
            pendant.closeVisible = true;
            pendant.primaryText.setVisibility(View.VISIBLE);
            pendant.secondaryText.setVisibility(View.GONE);
            pendant.resize(80.0F, 80.0F);
            System.currentTimeMillis();
            pendant.primaryText.setImageURI(iconUrl);
         } else {
            System.currentTimeMillis();
            pendant.primaryText.setVisibility(View.GONE);
            pendant.secondaryText.setVisibility(View.VISIBLE);
            pendant.resize(32.0F, 107.0F);
            pendant.secondaryText.setImageURI(expandedIconUrl);
         }

         // 0 is VISIBLE and 8 is GONE.
         pendant.closeView.setVisibility(pendant.closeVisible ? 0 : hidden);
         pendant.closeView.setOnClickListener(new ViewClickAction(pendant, 227));
      }

      // Immediately hidden again, without reset, when the guard says so or the home page is not in
      // front. onPopupState does nothing while detached.
      if (PendantGuard.shouldHide(PendantGuard.currentState()) || !HomePageServiceImpl.getHomePageService(false).isHomeLoaded()) {
         this.onPopupState(false, false);
      }
   }

   @Override
   public final void onItemChanged(String text, String schema, BubbleInfo info) {
      // Task views are looked up again on every call, and a new PendantViewController replaces any
      // earlier stateCallback.
      this.bubbleInfo = info;
      SpecActPendantView view = this.pendantView;
      if (view != null) {
         view.taskPanel = view.findViewById(R.id.c_r);
         view.taskArrow = view.findViewById(R.id.c_s);
         view.taskText = (TextView) view.findViewById(R.id.c_v);
         view.taskButton = view.findViewById(R.id.bsp);
         if (view.taskButton != null) {
            // The task button's listener captures this call's info and schema.
            view.taskButton.setOnClickListener(new PendantCloseClickListener(view, info, schema));
         }

         if (view.taskText != null) {
            view.taskText.setText(text);
         }

         view.stateCallback = new PendantViewController(view, (View) view.getLazyTracker().getValue(), view.taskPanel, view.taskArrow, info);
         // The schema is handed to a background task before PendantManager.showBubble runs with 1
         // and 2.
         TaskExecutor.submitOn(new ACallableS0S1000000_1(schema, 30), ThreadPools.background(), null);
         PendantHolder.getManager();
         PendantManager.showBubble(info, "1", "2");
      }
   }

   @Override
   public final void onPopupState(boolean visible, boolean reset) {
      // Does nothing while detached. A reset zeroes progress even when the call is then skipped
      // because shown and resetRequested already match; for example, a second onPopupState(false,
      // false) after hiding returns early.
      if (!this.isActive()) {
         return;
      }

      if (reset) {
         this.progress = 0;
      }

      if (this.shown == visible && this.resetRequested == reset) {
         return;
      }

      this.shown = visible;
      this.resetRequested = reset;
      if (reset) {
         this.closed = false;
      }

      View view = this.pendantView;
      if (view != null) {
         // Hiding uses GONE, so the hidden view takes no layout space.
         view.setVisibility(visible ? 0 : 8);
      }

      // a reset collapses an expanded pendant back to its icon
      if (this.resetRequested && this.isReady()) {
         SpecActPendantView pendant = this.pendantView;
         if (pendant != null) {
            ((FloatingLayout) pendant).dragEnabled = true;
            // Dragging, disabled while expanded, comes back here together with the close button.
            pendant.expanded = false;
            pendant.primaryText.setVisibility(View.VISIBLE);
            pendant.secondaryText.setVisibility(View.GONE);
            pendant.resize(80.0F, 80.0F);
            pendant.primaryText.setImageURI(pendant.iconUrl);
            pendant.setCloseViewStatus(true);
         }

         // Clearing completed lets a later onStateChanged expand the pendant again once progress
         // reaches the threshold.
         this.completed = false;
      }
   }

   @Override
   public final boolean isActive() {
      return this.container != null;
   }

   @Override
   public final boolean isTypeEnabled(int step) {
      // Example: with progress 2, steps 1 to 3 are enabled and steps 0 or 4 are not.
      return step > 0 && step <= this.progress + 1;
   }

   @Override
   public final void onHide() {
      // pendantView is nulled even when already detached, so the next attach builds a fresh view;
      // shown and bubbleInfo are cleared too.
      System.currentTimeMillis();
      if (this.isActive()) {
         this.container = null;
         View view = this.pendantView;
         if (view != null && view.getParent() != null) {
            ViewParent parent;
            if (this.pendantView != null) {
               parent = this.pendantView.getParent();
            } else {
               parent = null;
            }

            Objects.requireNonNull(parent, "");
            ((ViewGroup) parent).removeView(this.pendantView);
         }
      }

      this.pendantView = null;
      this.shown = false;
      this.bubbleInfo = null;
   }

   @Override
   public final void onItemHide(BubbleInfo info) {
      // Stores the hidden item as current, then makes the controller's content view invisible and
      // posts a follow-up runnable on it 100 ms later.
      this.bubbleInfo = info;
      SpecActPendantView view = this.pendantView;
      if (view != null) {
         PendantViewController animator = view.stateCallback;
         if (animator != null) {
            animator.contentView.setVisibility(View.INVISIBLE);
            animator.contentView.postDelayed(new ActionRunnable(animator, 343), 100L);
         }
      }
   }

   @Override
   public final void onVisibilityChanged(boolean visible, boolean selected) {
      // Resets when either flag is false, so (true, false) still hides the pendant.
      if (!visible || !selected) {
         this.onReset();
      }
   }

   @Override
   public final boolean isReady() {
      SpecActPendantView view = this.pendantView;
      return view != null && view.expanded;
   }

   @Override
   public final boolean isDismissed() {
      return this.closed;
   }

   @Override
   public final void onShow() {
      View view = this.pendantView;
      if (view != null) {
         view.setVisibility(View.VISIBLE);
      }

      this.shown = true;
   }

   @Override
   public final void onReset() {
      // Only acts while shown; unlike onPopupState it leaves progress and resetRequested
      // untouched.
      if (!this.shown) {
         return;
      }

      View view = this.pendantView;
      if (view != null) {
         view.setVisibility(View.GONE);
      }

      this.shown = false;
   }

   @Override
   public final boolean canShow() {
      return this.shown;
   }

   @Override
   public final BubbleInfo getCurrentItem() {
      return this.bubbleInfo;
   }

   @Override
   public final boolean isShowing() {
      // Reports completed, the threshold flag, while canShow reports shown.
      return this.completed;
   }

   @Override
   public final void onClick(View view) {
      View.OnClickListener listener = this.clickListener;
      if (listener != null) {
         listener.onClick(view);
      }
   }
}
