/*
 * Base for objects that turn download byte counts into dialog progress. Each one owns a
 * main-looper handler whose messages come back to onMessage, and subclasses implement onUpdate.
 * calcPercent keeps the percentage from moving backwards.
 */
package app.feed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public abstract class ProgressHandler {

    public long startTime;
    public ProgressAlertDialog dialog;
    public int lastPercent;
    public int percent;

    public final Handler handler;

    public ProgressHandler() {
        this.handler = (Handler) (new MessageHandler(this, Looper.getMainLooper()));
    }

    /**
     * Also drops the dialog reference, along with every queued message and callback.
     */
    public void clearMessages() {
        this.handler.removeMessages(1);
        this.handler.removeMessages(2);
        this.handler.removeCallbacksAndMessages((Object) null);
        this.dialog = null;
    }

    public void markStart() {
        this.startTime = System.currentTimeMillis();
    }

    public void resetState() {
        clearMessages();
        this.percent = 0;
        this.lastPercent = 0;
        this.startTime = 0L;
    }

    public abstract void onUpdate(long downloaded, long total);

    public abstract void onMessage(Message msg);

    /**
     * Rounds up, caps at 100 and never returns less than lastPercent. Example: 1 of 3 bytes gives
     * ceil(33.33) = 34, but with lastPercent at 50 the result stays 50. Zero or negative input
     * counts as 0, so lastPercent is returned.
     */
    public final int calcPercent(long downloaded, long total) {
        int current = (downloaded > 0L && total > 0L) ? (int) Math.ceil((double) (downloaded * 100.0F) / total) : 0;
        int lastPer = this.lastPercent;
        if (current > 100) {
            current = 100;
        }
        return lastPer < current ? current : lastPer;
    }

    public void reset() {
        clearMessages();
        this.percent = 0;
        this.lastPercent = 0;
        this.startTime = 0L;
    }
}
