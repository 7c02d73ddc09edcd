/*
 * Drives an ad card overlay: the container, aweme and listener are set from outside, and flags
 * track loaded, pending url, visible and hidden state. dismiss animates the card away and queues
 * delayed work on a main-looper handler. reset clears the flags, hides the holder's container and
 * cancels every queued task. setHiddenState and updatePlayback act only on awemes with a type-14
 * card.
 */
package app.feed;

import Y.ARunnableS2S0100000_1;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class AdCardController {
    public FrameLayout container;
    public Aweme aweme;
    public AdCardListener listener;
    public boolean hasLoaded;
    public String pendingUrl;
    public boolean cardVisible;
    public boolean isHidden;
    public Handler handler;
    public final AdCardContainerHolder holder;

    public AdCardController(View root) {
        holder = new AdCardContainerHolder(root);
        Looper mainLooper = Looper.getMainLooper();
        // Bound to the main looper, so tasks posted by dismiss run on the UI thread and reset can
        // cancel them all.
        handler = new Handler(mainLooper);
    }

    public final void dismiss() {
        // dismiss acts only while cardVisible is set, so calling it again after reset does
        // nothing.
        if (!cardVisible) {
            return;
        }
        View container = this.container;
        if (container != null) {
            // Fades the container to transparent while sliding it 15 dp down over 290 ms, then
            // runs the end action on the container.
            container.animate()
                    .alpha(0.0f)
                    .translationY(DimenUtils.dpToPx(15.0d))
                    .setDuration(290)
                    .withEndAction(new ARunnableS2S0100000_1(container, 27))
                    .start();
        }
         // Runs 200 ms after the animation starts, so before its 290 ms end. It sits on the
         // handler queue until then, so a reset in between cancels it.
         handler.postDelayed(new ARunnableS2S0100000_1(this, 24), 200);
    }

    public static void pauseVideoForWebAd() {
        // Static: it only broadcasts action_ad_pop_up_web_pause_video with a null value on the
        // shared event bus and reads no instance state.
        EventBusHolder.INSTANCE.getBus().dispatchEvent(new KeyValuePair("action_ad_pop_up_web_pause_video", null));
    }

    public final void reset() {
        // Hides holder.container, the frame found from the root view, not the container field that
        // dismiss animates. removeCallbacksAndMessages(null) drops every pending task on this
        // handler.
        hasLoaded = false;
        pendingUrl = null;
        cardVisible = false;

        holder.container.setVisibility(View.GONE);
        handler.removeCallbacksAndMessages(null);
    }

    public final void setHiddenState(boolean hidden) {
        Aweme aweme = this.aweme;
        // Other awemes return here, leaving isHidden unchanged.
        if (!AwemeAdChecker.hasType14Card(aweme)) {
            return;
        }
        isHidden = hidden;
        // isHidden is stored even while the card isn't shown, but visibility changes only while it
        // is. INVISIBLE keeps the card's layout space.
        if (!cardVisible) {
            return;
        }
        View container = this.container;
        if (container != null) {
            container.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
        }
    }

    public final void updatePlayback(boolean paused) {
        Aweme aweme = this.aweme;
        if (!AwemeAdChecker.hasType14Card(aweme)) {
            return;
        }
        // true asks the listener to hide and keeps all state. false pauses the listener and then
        // resets, which hides the container and cancels pending tasks.
        if (paused) {
            AdCardListener cardListener = this.listener;
            if (cardListener != null) {
                cardListener.hide();
            }
            return;
        }
        AdCardListener cardListener2 = this.listener;
        if (cardListener2 != null) {
            cardListener2.pause();
        }
        reset();
    }
}
