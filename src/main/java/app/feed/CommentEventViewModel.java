/*
 * View model that holds one observable stream of comment operation statuses.
 */
package app.feed;

import androidx.lifecycle.MutableLiveData;

public final class CommentEventViewModel extends ViewModelBase {
  public final MutableLiveData<CommentOperationStatus> events = new MutableLiveData<>();
}
