/*
 * showEntrance picks one of three presentations by entrance type. A bottom toast is built with
 * FloatingNoticeBuilder. An in-app push banner, an EntrancePopupWindow, has its content attached
 * to the top of the current activity's decor view and slid in. Any other type opens a half dialog
 * from a resolved URL, with login state and the entrance appended as query parameters. The toast
 * and the banner each report a show action to two reporters. Loading the class registers a handler
 * for "event_unstable_entrance_dismiss".
 */
package app.feed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.HomePageServiceImpl;
import com.zhiliaoapp.musically.tg.R;

import java.lang.ref.WeakReference;
import java.util.Collections;

/**
 * Zero rating client entrance
 */
public final class ZeroRatingEntrance {

    /**
     * While true, LaunchStateManager.refreshEntrances does nothing. A warm boot clears it.
     */
    public static boolean dialogShowing = false;
    /**
     * Held weakly, so this static field does not keep the dialog from being collected.
     */
    public static WeakReference<ZeroRatingHalfDialog> currentDialog;

    public static void showEntrance(
            final Activity activity,
            final EntranceInfo entrance
    ) {
      // Compared against EntranceType codes. Any other value, including unknown codes, takes the
      // half-dialog branch.
      final int type = entrance.entranceType;
      if (type == EntranceType.ENTRANCE_TYPE_BOTTOM_TOAST.code) {
        // Marks client activities as loaded before the toast is built.
        updateState(
            true,
            EntranceId.fromCode(entrance.entranceId)
        );
        final FloatingNoticeBuilder builder = new FloatingNoticeBuilder(activity);
        final CharSequence title = entrance.buttonText;
        // Null or empty button text falls back to a string resource. The description below follows
        // the same rule.
        // The notice's settings go into the builder's bundle through its setters: the action
        // listener is the action button's, and the cancel block is the dismiss callback, which
        // gets the dismiss reason (DelayedAction 51 takes it and reports the dismiss).
        builder.setTitle(
            (title == null || title.length() == 0)
                ? activity.getString(R.string.eef)
                : entrance.buttonText);
        // 64 dp converted to pixels and rounded to an int.
        builder.setHeight(MathUtils.roundToInt(DimenUtils.dp(Integer.valueOf(64))));
        builder.setTitleMaxLines(0);
        builder.setShowLeadingIcon(false);
        builder.setActionClickListener(NoOpClickListenerB.instance);
        final DelayedAction block = new DelayedAction(
            entrance,
            51
        );
        builder.setOnDismiss((kotlin.jvm.functions.Function1) block);
        final CharSequence actionText = entrance.description;
        builder.setActionText(
            ((actionText == null || actionText.length() == 0)
                ? activity.getString(R.string.eeg)
                : entrance.description)
        );
        // The side margin equals the navigation height reported by the home page service.
        builder.setSideMargin(HomePageServiceImpl.getHomePageService(false).getNavigationHeight());
        // The cancel listener and the close icon's click listener below are both
        // SharedTwoTargetClickListener objects over the same entrance and builder. They differ
        // only in their index.
        builder.setCancelListener(new SharedTwoTargetClickListener(entrance, builder, 55));

        // show may return null. Both show reports below run either way; only the icon lookup needs
        // the view.
        View view = builder.show();
        ActionCallback.getInstance();
        DataFreeReporter.reportEntranceAction(ClientActionType.ACTION_TYPE_SHOW, entrance);
        ClientActionReporter.reportEntranceAction(ClientActionType.ACTION_TYPE_SHOW, entrance);
        if (view != null) {
          // A failed lookup or cast is passed to KotlinResultErrorReporter instead of escaping
          // after the notice is already shown.
          try {
            final TuxIconView cancel = (TuxIconView) view.findViewById(R.id.bz0);
            if (cancel != null) {
              cancel.setOnClickListener(new SharedTwoTargetClickListener(entrance, builder, 54));
            }
          } catch (Throwable e) {
            KotlinResultErrorReporter.report(e);
          }
        }
      } else if (type == EntranceType.ENTRANCE_TYPE_IN_APP_PUSH.code) {
        // These two functions become the popup's onShow and onDismiss. onShow runs below once the
        // view is attached, and onDismiss runs in animateDismiss.
        final IndexedFunction enterAction = new IndexedFunction(entrance, 148);
        final IndexedFunction exitAction = new IndexedFunction(entrance, 149);
        // Constructing the window already posts its five-second auto-dismiss task, even if the
        // banner is never attached below.
        final EntrancePopupWindow window = new EntrancePopupWindow(
            activity,
                entrance,
                enterAction,
                exitAction
        );
        // show
        final Activity act = (ActivityTracker.currentActivityRef != null ? ActivityTracker.currentActivityRef.get() : null);
        // The banner is attached only when a current activity exists and its decor view is a
        // ViewGroup. Otherwise the window is built but neither shown nor reported.
        if (act != null) {
            View root = null;
            final Activity topActivity = (ActivityTracker.currentActivityRef != null ? ActivityTracker.currentActivityRef.get() : null);
            if (topActivity != null) {
              final Window docWindow = topActivity.getWindow();
              root = docWindow != null ? docWindow.getDecorView() : null;
            }
            if (root instanceof ViewGroup) {
                final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                // The top margin equals the status bar height, so the banner sits just below the
                // status bar and spans the full width.
                final int height = DensityUtils.getStatusBarHeight(act);
                params.gravity = Gravity.TOP;
                params.topMargin = height;
                final ViewGroup containerView = (ViewGroup) root;
                containerView.addView(window.contentView, params);
                final EntryView entryView = window.contentView;
                // Same slide-in as EntryView.animateIn, done inline: the close button goes from
                // its current translation to 0 and its alpha from 0 to 1 over 300 ms.
                final float closeHeight = entryView.closeButton.getTranslationY();
                final ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
                animator.setDuration(300);
                animator.setInterpolator(AnimationFactory.createDecelerate());
                animator.addUpdateListener(new SlideInUpdateListener(entryView, closeHeight));
                animator.start();
                // report
                ActionCallback.getInstance();
                DataFreeReporter.reportEntranceAction(
                    ClientActionType.ACTION_TYPE_SHOW,
                    window.entry
                );
                ClientActionReporter.reportEntranceAction(
                    ClientActionType.ACTION_TYPE_SHOW,
                    window.entry
                );
                // Runs last, only after the view is attached and both show reports are made.
                window.onShow.invoke();
            }
        }
      } else {
        final Uri.Builder uriBuilder = Uri.parse(
            LynxUrlResolver.INSTANCE.resolveUrl(UrlKey.ZERO_RATING_HALF_DIALOG)
        ).buildUpon();
        // "1" when the account service reports a login, otherwise "0".
        uriBuilder.appendQueryParameter(
            "has_logged_in",
            AccountServiceDelegate.instance.isLogin() ? "1" : "0"
        );
        uriBuilder.appendQueryParameter("block_back_press", "1");
        // add entrances
        ProfileMenuBuilder.instance.appendEntrances(uriBuilder, Collections.singletonList(entrance));
        final String url = uriBuilder.build().toString();
        // When canOpen rejects the URL, nothing is created and currentDialog keeps its previous
        // value.
        if (CoverSettings.instance.canOpen(url)) {
            final HalfDialogCallback callback = new HalfDialogCallback(entrance);
            final ZeroRatingHalfDialog dialog = new ZeroRatingHalfDialog(activity, url, callback);
            // Only the newest dialog is tracked, so an earlier one is no longer reachable through
            // currentDialog.
            currentDialog = new WeakReference<>(dialog);
        }
      }
    }

    /**
     * Sets EntranceStore.clientActivitiesLoaded. The bottom toast path passes true, and
     * LaunchStateManager resets it to false on a warm boot.
     */
    public static void updateState(boolean clientActivitiesLoaded, EntranceId entranceId) {
        EntranceStore.INSTANCE.clientActivitiesLoaded = clientActivitiesLoaded;
        if (entranceId != null) {
            entranceId.name();
        }
    }

    static {
        // Runs once at class initialization, so the dismiss handler exists only after
        // ZeroRatingEntrance is first used.
        EventBus.register("event_unstable_entrance_dismiss", new MiscEventHandler(4));
    }
}
