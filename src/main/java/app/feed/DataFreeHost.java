/*
 * Host contract read through ManagerProxy.currentTracker(); callers check for a null host and fall
 * back when its values are empty.
 */
package app.feed;

import android.app.job.JobService;

import java.util.List;

public interface DataFreeHost {
    public JobService getJobService();
    public String getPhoneNumber();
    public boolean isEnabled();
    public List<String> getTags();
    public long getTimestamp();
    public ConfigModel getSimInfo();

}
