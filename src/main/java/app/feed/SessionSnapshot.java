/*
 * Plain holder of version code and name plus launch and update times; the constructor takes launch
 * time before update time.
 */
package app.feed;

public class SessionSnapshot {
    public long versionCode;
    public long updateTime;
    public String versionName;
    public long launchTime;

    public SessionSnapshot(long versionCode, long launchTime, long updateTime, String versionName) {
        this.versionCode = versionCode;
        this.updateTime = updateTime;
        this.versionName = versionName;
        this.launchTime = launchTime;
    }
}
