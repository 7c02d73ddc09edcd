/*
 * Callbacks for a countdown: start, cancel, finish, and a tick that carries a time value.
 */
package app.feed;

public
interface CountdownListener {
    void onCountdownStart();

    void onCancel();

    void onFinish();

    void onTick(long time);
}
