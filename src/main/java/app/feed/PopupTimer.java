/*
 * Runs a pausable timeout for each popup type on the main looper. startTimer posts message 2 to
 * PopupHandler at a deadline. stopTimer cancels that message and records when the pause began, so
 * the next start pushes the deadline back by the length of the pause.
 */
package app.feed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public final class PopupTimer
{
    public static PopupType currentType;
    public static long startTime;
    public static final Handler handler;
    public static long deadline;
    
    static {
        PopupTimer.currentType = PopupType.NONE;
        handler = PopupTimeoutHandlerHolder.handler;
    }
    
    public static void stopTimer() {
        // With no type tracked, there is nothing to pause.
        if (PopupTimer.currentType == PopupType.NONE) {
            return;
        }
        PopupTimer.handler.removeMessages(2);
        PopupTimer.startTime = System.currentTimeMillis();
    }
    
    public static void startTimer() {
        final Handler handler = PopupTimer.handler;
        final Message obtainMessage = handler.obtainMessage(2);
        final long startTime = PopupTimer.startTime;
        long n = 0L;
        // Pause length in wall-clock millis; 0 before any stop.
        final long n2 = (startTime == 0L) ? 0L : (System.currentTimeMillis() - PopupTimer.startTime);
        final long startTime2 = PopupTimer.startTime;
        long n3;
        // On the first start, the deadline is uptime plus the type's timeout: 180000 ms for
        // RECOMMEND_FRIENDS, 0 for NONE and 5000 for every other type.
        if (startTime2 == 0L) {
            final long uptimeMillis = SystemClock.uptimeMillis();
            switch (PopupTimer.currentType) {
                default: {
                    n3 = 5000L;
                    break;
                }
                case NONE: {
                    n3 = 0L;
                    break;
                }
                case RECOMMEND_FRIENDS: {
                    n3 = 180000L;
                    break;
                }
            }
            n = uptimeMillis + n3;
        }
        else {
            // On resume, a deadline of 10000 paused for 3000 ms becomes 13000.
            n = n2 + PopupTimer.deadline;
        }
        PopupTimer.deadline = n;
        handler.sendMessageAtTime(obtainMessage, n);
    }
}
