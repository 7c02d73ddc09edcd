/*
 * When measurement is active, walks the received items, drops null entries and starts VAST loading
 * for each item the measurement manager marks as a VAST or measured ad. Among the first three kept
 * items of a state 1 load, ads whose omVast providerType is 3 take another path. They are dropped
 * under the discardRefreshTopDsp experiment; otherwise they are loaded with a null executor and
 * dropped when checkVastAdLoadStatus returns true. The list is edited in place through its
 * ListIterator, so later steps see the shortened list.
 */
package app.feed;

import com.bytedance.ies.ugc.aweme.rich.open_measurement.impl.MeasurementServiceImpl;
import com.bytedance.ies.ugc.aweme.rich.open_measurement_api.api.IExperimentConfig;
import com.bytedance.ies.ugc.aweme.rich.open_measurement_api.api.IMeasurementService;
import com.bytedance.ies.ugc.aweme.rich.open_measurement_api.api.IOMSDKManager;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.FeedItemList;

import java.util.List;
import java.util.ListIterator;

/**
 * OM SDK ad refresh on feed list updates.
 */
public final class OmAdRefreshStep implements FeedLayer<FeedEvent<FeedItemList>, HomeFeedViewModel> {

    @Override
    public boolean shouldIntercept(PipelineStepContext<FeedEvent<FeedItemList>, HomeFeedViewModel> context) {
        return true;
    }

    @Override
    public void intercept(PipelineStepContext<FeedEvent<FeedItemList>, HomeFeedViewModel> context) {
        int loadState = context.getViewModel().loadState;
        FeedItemList items = context.getEvent().data;
        boolean omEnableRefreshAd = MeasurementState.isActive();

        if (items != null && items.getItems() != null) items.getItems().size();

        if (omEnableRefreshAd) {
            IMeasurementService service = MeasurementServiceImpl.getInstance();
            if (service != null) {
                IOMSDKManager sdkManager = service.getOmSdkManager();
                if (sdkManager != null) {
                    List<Aweme> list = items != null ? items.getItems() : null;
                    if (list != null && !list.isEmpty()) {
                        // i counts only items kept in the list, so removed items do not use up one
                        // of the first three positions. For [A(removed), B, C, D], B, C and D hold
                        // positions 0 to 2.
                        int i = 0;
                        ListIterator<Aweme> listIterator = list.listIterator();
                        IMeasurementService service2 = MeasurementServiceImpl.getInstance();
                        IExperimentConfig config;
                        // The experiment flag is read once per event, before the loop, and is
                        // false when the service or its config is missing.
                        boolean discardVastProvider = service2 != null
                                && (config = service2.getExperimentConfig()) != null
                                && config.discardRefreshTopDsp();

                        while (listIterator.hasNext()) {
                            Aweme aweme = listIterator.next();
                            if (aweme == null) {
                                listIterator.remove();
                                continue;
                            }
                            if (sdkManager.isVastAd(aweme) || sdkManager.isOmAd(aweme)) {
                                if (loadState != 1 || i >= 3 || !aweme.isAd()
                                        || aweme.awemeRawAd == null
                                        || aweme.awemeRawAd.omVast == null
                                        || aweme.awemeRawAd.omVast.providerType != 3) {
                                    // Every item outside the special case loads on
                                    // TaskExecutor.executor with the last flag false.
                                    sdkManager.loadVast(aweme, TaskExecutor.executor, null, false);
                                } else {
                                    if (discardVastProvider) {
                                        listIterator.remove();
                                        continue;
                                    } else {
                                        sdkManager.loadVast(aweme, null, null, true);
                                        boolean done = sdkManager.checkVastAdLoadStatus(aweme, false);
                                        // When the status check returns true, the item is removed
                                        // and i is not advanced; otherwise the item stays and
                                        // counts toward the three.
                                        if (done) {
                                            listIterator.remove();
                                            continue;
                                        }
                                    }
                                }
                            }
                            i++;
                        }
                    }
                }
            }
        }

        context.proceed();
    }
}
