package app.feed;

/**
 * The bitrate and quality limits a player hands its engine when it prepares a video
 * (PlayerOptions.qualityConfig): each value goes to the engine option of the same meaning as is.
 */
public class EngineQualityConfig {
    /** Engine option 473. */
    public int bitrateLimit;
    /** Engine option 474. */
    public int gearLimit;
    /** Engine option 475. */
    public int qualityFloor;
    /** Engine option 422. */
    public int startLevel;
    /** Engine option 423. */
    public int endLevel;
    /** Engine option 204. */
    public int codecHint;
    /** Engine option 424. */
    public int mute;
    /** Engine option 471. */
    public int bufferLevel;
    /** Engine option 313, sent for DASH video only. */
    public int checkFlag;
}
