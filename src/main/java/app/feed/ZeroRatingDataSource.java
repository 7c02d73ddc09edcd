package app.feed;

import android.app.job.JobService;

import com.ss.android.ugc.aweme.zero.rating.job.ZeroRatingJobService;

import java.util.Collections;
import java.util.List;

/**
 * What the app gives the zero-rating manager (ZeroRatingServiceImpl builds it through IndexedLazyValueTable
 * 254): the job service its daily job runs in, the zero-rating config (ManagerProxy.getService)
 * as the SIM info and as the on switch, the device clock as the time, no phone number (so the SIM
 * operator is read) and no tags.
 */
public final class ZeroRatingDataSource implements DataFreeHost {
    @Override
    public JobService getJobService() {
        return ZeroRatingJobService.instance;
    }

    @Override
    public String getPhoneNumber() {
        return "";
    }

    @Override
    public boolean isEnabled() {
        ConfigModel config = ManagerProxy.getService();
        return config != null && config.enabled;
    }

    @Override
    public List<String> getTags() {
        return Collections.emptyList();
    }

    @Override
    public long getTimestamp() {
        return System.currentTimeMillis();
    }

    @Override
    public ConfigModel getSimInfo() {
        return ManagerProxy.getService();
    }
}
