package app.feed;

import androidx.lifecycle.MutableLiveData;

/**
 * State of the inbox page. InboxFragment posts loading true when the page is shown and false when
 * it is hidden, and observes conversations while its view exists.
 */
public final class InboxGroupViewModel extends ViewModelBase {
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final MutableLiveData<Object> conversations = new MutableLiveData<>();
    /** Shows the DM permission guides sent to the inbox page. */
    public final PermissionGuidePresenter guidePresenter = new PermissionGuidePresenter();
}
