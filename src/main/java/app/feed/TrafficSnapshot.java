package app.feed;

/**
 * One recorded transfer, filled by TrafficMonitor.recordTraffic and handed to every listener.
 * The string fields start as "" rather than null. Instances are held in the shared pool from
 * TrafficStatePoolHolder.
 */
public final class TrafficSnapshot {
    public long sendBytes;
    public long receiveBytes;
    public String url = "";
    public String host = "";
    public String path = "";
    public String mimeType = "";
    /** The ac= value of the request or the device network type ("wifi", "mobile", "4g" ...). */
    public String networkType = "";
    public boolean inLaunchPeriod;
    public boolean isNewUser;
    public long startTime;
    public long endTime;
    /** The speed sample of this transfer that SpeedCollector adds up; 0 when none was measured, which is skipped. */
    public float duration;
    /** The time of this transfer that SpeedCollector divides the bytes by, in ms; 0 when unknown, which is skipped. */
    public long traffic;

    /**
     * Created lazily, so the pool exists only once something asks for it.
     */
    public static final LazyFactoryValue poolHolder = LazyFactory.create(LambdaPool.get(806));
}
