/*
 * Controls a preloading player: speed, seeking by position, offset and duration, pause, state and
 * release.
 */
package app.feed;

public interface PreloadPlayerControl {
    int getSpeed();
    void seek(double position, double offset, long duration);
    void setSpeed(int speed);
    void pause();
    void setState(int state);
    int getState();
    void release();
}
