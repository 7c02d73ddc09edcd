/*
 * Popup that offers to retry or cancel a failed publish and shows the draft's cover image. The
 * constructor wires two click listeners and a dismiss runnable around the onRetry callback and
 * builds the content view. dismissPanel tears the panel down: when the feature flag is on, it
 * withdraws the failure notification for the creation id, and it detaches the dismiss observer
 * before closing the window.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import Y.ARunnableS0S0200000_1;
import Y.AwS0S0100000_1;

import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zhiliaoapp.musically.tg.R;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PublishRecoverPanel extends PopupWindow {
    public final FragmentActivity activity;
    public final CancelUploadClickListener closeClickListener;
    public View contentView;
    public final String coverUri;
    public final String creationId;
    public final RetryUploadClickListener expandClickListener;
    public Runnable dismissRunnable;
    public final ValueObserver<String> dismissTracker;
    public TextView titleView;
    public ViewGroup expandArea;
    public ImageView closeButton;
    public ImageView coverImage;

    public PublishRecoverPanel(FragmentActivity hostActivity, String creationId, String coverUri, Function1<? super String, Unit> onRetry) {
        super(hostActivity);
        this.activity = hostActivity;
        this.creationId = creationId;
        this.coverUri = coverUri;
        this.dismissRunnable = new ARunnableS0S0200000_1(onRetry, this, 30);
        this.closeClickListener = new CancelUploadClickListener(this, onRetry);
        this.expandClickListener = new RetryUploadClickListener(this, onRetry);
        this.dismissTracker = new AwS0S0100000_1(this, 214);
        // Inflates through the application's layout inflater rather than the host activity's, and
        // fails with NullPointerException if the service is absent.
        Object systemService = AppEnvironmentHolder.application.getSystemService("layout_inflater");
        Objects.requireNonNull(systemService, "");
        // Inflated with no parent, so the root's layout params are not applied; the window size
        // set below governs instead.
        View inflate = ((LayoutInflater) systemService).inflate(R.layout.a38, null);
        this.contentView = inflate;
        this.titleView = (TextView) inflate.findViewById(R.id.cj3);
        this.expandArea = (ViewGroup) inflate.findViewById(R.id.cj4);
        this.closeButton = (ImageView) inflate.findViewById(R.id.cj1);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.cj2);
        this.coverImage = imageView;
        imageView.setImageURI(Uri.parse(coverUri));
        LayeredConfigManager.getInstance();
        // When the setting is on, the whole expand area is the retry target; otherwise only the
        // title text responds.
        if (LayeredConfigManager.getBoolean(true, "publish_failed_panel_expand_click_area", true)) {
            this.expandArea.setOnClickListener(this.expandClickListener);
        } else {
            this.titleView.setOnClickListener(this.expandClickListener);
        }
        this.closeButton.setOnClickListener(this.closeClickListener);
        // Transparent background, full width (-1 is MATCH_PARENT) and content-wrapping height (-2
        // is WRAP_CONTENT).
        setBackgroundDrawable(new ColorDrawable(0));
        setContentView(inflate);
        setWidth(-1);
        setHeight(-2);
        setAnimationStyle(R.style.x6);
        setTouchable(true);
    }

    /**
     * source only goes into the log. Every step is inside the try, so a failure is logged and the
     * method returns without throwing. If an earlier step throws, the later steps, including the
     * window dismissal, are skipped.
     */
    public final void dismissPanel(String source) {
        try {
            CreativeToolLog.debug("PublishRecoverPanel", "disMissPanel, source: ".concat(String.valueOf(source)));
            // Drops any pending post of dismissRunnable from the view's queue, so it cannot run
            // after the panel is dismissed.
            this.contentView.removeCallbacks(this.dismissRunnable);
            if (ClipFeatureFlags.isFlagEnabled()) {
                String id = this.creationId;
                // notifications is keyed by creation id; a missing entry is only logged.
                PublishNotificationInfo info = PublishNotificationManager.notifications.get(id);
                if (info != null) {
                    CreativeToolLog.debug("PublishNotificationManger", "cancelFailedNotification, creationId: " + id + ", notificationInfo: " + info);
                    // only failed or pending notifications are withdrawn
                    if (info.state != PublishNotificationState.SUCCEED) {
                        // The entry is removed from the map before the system notification is
                        // cancelled, so a second dismiss finds nothing and only warns.
                        PublishNotificationManager.notifications.remove(id);
                        Application application = AppEnvironmentHolder.application;
                        new NotificationSender(application).cancel(info.notification);
                    }
                } else {
                    CreativeToolLog.warn("PublishNotificationManger", "cancelFailedNotification, could not find the notification info for ".concat(String.valueOf(id)));
                }
            }
            // Detaches dismissTracker from the "publish_recover_panel_dismiss" channel, so later
            // events on it no longer reach this panel.
            EventChannels.INSTANCE.<String>get("publish_recover_panel_dismiss").removeObserver(this.dismissTracker);
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            CreativeToolLog.error("dismiss PublishRecoverPanel failed");
        }
    }
}
