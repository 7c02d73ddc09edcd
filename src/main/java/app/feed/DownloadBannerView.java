/*
 * Shows the state of the current download as a banner: a progress line with a close button, a
 * failure message with a retry button, or a success message with an icon. update reads the state
 * from DownloadContext, chooses which children are visible, swaps some pending DelayedMessenger
 * messages and sends show and hide events on the app event bus. The last progress percentage sits
 * in a static field shared by every banner, so a newly built banner resumes at the same figure.
 * hide and the failure and success branches reset it to 0.
 */
package app.feed;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhiliaoapp.musically.tg.R;

import java.util.Locale;

public final class DownloadBannerView extends RelativeLayout {
    /**
     * Static, so it is shared across instances. showProgress writes it; hide and the failure and
     * success branches set it to 0.
     */
    public static int lastProgress;
    public RelativeLayout container;
    public TextView closeButton;
    public TextView failedText;
    public ImageView icon;
    public TextView progressText;
    public TextView retryButton;
    public TextView successText;

    /**
     * The last state that update applied. It is NONE until then, and again whenever the state is
     * null or not one of the handled cases.
     */
    public ProcessState state = ProcessState.NONE;

    public DownloadBannerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        ViewInflater.inflate(getContext(), R.layout.a6e, this, true);
        container = findViewById(R.id.cmf);
        // Setting a listener makes the container clickable, so taps on the banner body are
        // consumed here instead of reaching views behind it.
        container.setOnClickListener(NoOpClickListener.INSTANCE);
        icon = findViewById(R.id.bwx);
        successText = findViewById(R.id.bwy);
        progressText = findViewById(R.id.bwu);
        failedText = findViewById(R.id.bwm);
        retryButton = findViewById(R.id.bwv);
        closeButton = findViewById(R.id.bwk);
        retryButton.setOnClickListener(DownloadBannerClickListener.INSTANCE);
        // Close goes through the shared dispatcher with code 34, next to the 35 and 36 that
        // ActionPanelView uses.
        closeButton.setOnClickListener(new SharedViewClickDispatcher(this, 34));
    }

    public final void update() {
        setVisibility(View.VISIBLE);
        // Both events go out on every call, before the state is read, even when that state then
        // leads to hide.
        AppEventCenter.INSTANCE.getBus().dispatchEvent(new KeyValuePair("show_download_banner", null));
        AppEventCenter.INSTANCE.getBus().dispatchEvent(new KeyValuePair("dismiss_share_download_banner", null));
        ProcessState current = DownloadContext.INSTANCE.currentState();
        if (current != null) {
            switch (current) {
                case PROGRESS:
                    state = ProcessState.PROGRESS;
                    // Redraws with the stored percentage, so the text is right before the next
                    // showProgress call.
                    showProgress(lastProgress);
                    container.setBackgroundColor(Color.parseColor("#99252525"));
                    container.setVisibility(View.VISIBLE);
                    progressText.setVisibility(View.VISIBLE);
                    closeButton.setVisibility(View.VISIBLE);
                    icon.setVisibility(View.GONE);
                    successText.setVisibility(View.GONE);
                    failedText.setVisibility(View.GONE);
                    retryButton.setVisibility(View.GONE);
                    container.requestLayout();
                    return;
                case FAILED: {
                    state = ProcessState.FAILED;
                    // A pending message 6 takes priority over the failure view, and the banner is
                    // hidden instead. A pending message 4 or 8 is each swapped for message 2.
                    if (DelayedMessenger.instance.handler.hasMessages(6)) {
                        hide();
                        return;
                    }
                    if (DelayedMessenger.instance.handler.hasMessages(4)) {
                        DelayedMessenger.instance.cancelMessage(4);
                        DelayedMessenger.instance.scheduleMessage(2);
                    }
                    if (DelayedMessenger.instance.handler.hasMessages(8)) {
                        DelayedMessenger.instance.cancelMessage(8);
                        DelayedMessenger.instance.scheduleMessage(2);
                    }
                    container.setVisibility(View.VISIBLE);
                    container.setBackgroundColor(Color.parseColor("#99252525"));
                    progressText.setVisibility(View.GONE);
                    closeButton.setVisibility(View.GONE);
                    icon.setVisibility(View.GONE);
                    successText.setVisibility(View.GONE);
                    failedText.setVisibility(View.VISIBLE);
                    // width selects the failure text, and 0 and 1 each have their own string. Any
                    // other value, or no current task, keeps whatever text failedText already had.
                    ProcessConfig g = DownloadQueueManager.currentTask;
                    if (g != null && g.width == 0) {
                        failedText.setText(getResources().getString(R.string.d3a));
                    } else {
                        ProcessConfig g2 = DownloadQueueManager.currentTask;
                        if (g2 != null && g2.width == 1) {
                            failedText.setText(getResources().getString(R.string.dty));
                        }
                    }

                    retryButton.setVisibility(View.VISIBLE);
                    lastProgress = 0;
                    container.requestLayout();
                    return;
                }
                case SUCCESS: {
                    state = ProcessState.SUCCESS;
                    // A pending message 7 is swapped for message 1, just as messages 4 and 8 are
                    // in the failure branch.
                    if (DelayedMessenger.instance.handler.hasMessages(7)) {
                        DelayedMessenger.instance.cancelMessage(7);
                        DelayedMessenger.instance.scheduleMessage(1);
                    }
                    container.setVisibility(View.VISIBLE);
                    container.setBackgroundColor(Color.parseColor("#10A2C5"));
                    progressText.setVisibility(View.GONE);
                    closeButton.setVisibility(View.GONE);
                    failedText.setVisibility(View.GONE);
                    retryButton.setVisibility(View.GONE);
                    icon.setVisibility(View.VISIBLE);
                    successText.setVisibility(View.VISIBLE);
                    ProcessConfig g = DownloadQueueManager.currentTask;
                    if (g != null && g.width == 0) {
                        successText.setText(getResources().getString(R.string.d3e));
                    } else {
                        ProcessConfig g5 = DownloadQueueManager.currentTask;
                        if (g5 != null && g5.width == 1) {
                            ProcessConfig g3 = DownloadQueueManager.currentTask;
                            if (g3 != null) {
                                // For width 1 the count in height fills a plural string. For
                                // example, height 3 picks the plural form for 3, with the
                                // formatted count as its argument.
                                String countText = CountFormatter.format(g3.height);
                                String string = getResources().getQuantityString(R.plurals.dh, g3.height, countText);
                                successText.setText(string);
                            }
                        }
                    }
                    lastProgress = 0;
                    container.requestLayout();
                    return;
                }
                default:
                    break;
            }
        }
        // A null state, NONE or any other unlisted state ends here.
        state = ProcessState.NONE;
        hide();
    }

    public final void showProgress(int progress) {
        container.setVisibility(View.VISIBLE);
        Locale currentLocale = LocaleProvider.getLocale(null, null, PlayerKitAppContext.application);
        // Arabic text puts the separating space before the percentage
        if ("ar".equals(LanguageCodes.toLanguageCode(currentLocale))) {
            // With the same format string, 42 gives ' 42%' in Arabic and '42% ' in other
            // languages.
            progressText.setText(String.format(getResources().getString(R.string.d3c), " " + progress + '%'));
        } else {
            progressText.setText(String.format(getResources().getString(R.string.d3c), progress + "% "));
        }

        // Stored so that update can redraw the same percentage when the banner is rebuilt or shown
        // again.
        lastProgress = progress;
    }

    public final void hide() {
        boolean isFeatureEnabled = DownloadOptFeatureGate.isFeatureEnabled();
        // With the gate on, hiding a banner that is already gone does nothing: no second hide
        // event is sent and lastProgress is left alone. With the gate off, every call sends the
        // event again.
        if (isFeatureEnabled && getVisibility() == View.GONE) {
            return;
        }

        setVisibility(View.GONE);
        AppEventCenter.INSTANCE.getBus().dispatchEvent(new KeyValuePair("hide_download_banner", null));
        lastProgress = 0;
    }

    /** Takes the banner off the page it was shown on. */
    public final void dismiss() {
        // Unlike hide, this sends no hide_download_banner event and leaves lastProgress unchanged.
        setVisibility(View.GONE);
        if (getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) getParent()).removeView(this);
        }
    }
}
