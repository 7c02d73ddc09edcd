package app.feed;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.creativetool.publish.PublishContext;

/**
 * Publish operations, observable through PublisherObservableState.
 */
public interface PublishController extends ServiceHandle<PublisherObservableState> {
    /**
     * Start publish without callback
     */
    void startPublish(PublishContext context);

    /**
     * Start publish with a host for the login flow
     */
    void startPublishWithOptions(PublishContext context, LifecycleOwner host);

    /**
     * Start publish with callback listener
     */
    void startPublishWithListener(PublishContext context, SimpleActionCallback callback);

    /**
     * Cancel takes only the PublishContext and returns nothing; any outcome is seen through
     * PublisherObservableState.
     */
    void cancelPublish(PublishContext context);

    /**
     * The publish page (PublishLogicFragment.onActivityCreated) hands over the context it was
     * opened with once its views are set up.
     */
    void onPageEnter(PublishContext context);
}
