/*
 * Adds up play time across resume and pause calls, using wall-clock milliseconds.
 */
package app.feed;

public final class PlayDurationTimer {


    public long totalDuration;
    public long startTime;
    public long resumeTime;
    /**
     * 0 means running and 1 means paused. At the initial value 2, both methods do nothing.
     */
    public int timerState = 2;


    public final void pause(){
        if (timerState == 0) {
            long end_time = System.currentTimeMillis();
            long time_diff= end_time - startTime;
            //do not count play time if it's longer than an hour
            if (time_diff < 3600000L) {
                // For example, starting at 1000 and pausing at 5000 adds 4000. A gap of one hour
                // or more adds nothing, but the timer still pauses.
                totalDuration += time_diff;
            }
            startTime = 0;
            timerState = 1;
        }
    }
    public final void resume(){
        if (this.timerState == 1) {
            startTime = System.currentTimeMillis();
            timerState = 0;
        }
    }
}
