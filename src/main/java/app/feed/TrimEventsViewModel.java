/*
 * Holds the trim page's events. The dismiss and reset events each sit behind two fields that point
 * to the same EventLiveData, alongside trimState and trimEvent.
 */
package app.feed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;

public final class TrimEventsViewModel extends ViewModelBase {
  public final EventLiveData<Unit> dismissEvent;
  public final LiveData<Unit> dismissEvents;
  public final EventLiveData<Unit> resetEvent;
  public final EventLiveData<Unit> resetEvents;
  /** Whether the trim panel is shown. */
  public final MutableLiveData<Boolean> trimState = new MutableLiveData<>();
  /** Fires when a trim is applied. */
  public final EventLiveData<Unit> trimEvent = new EventLiveData<>();

  public TrimEventsViewModel(){
    super();
    // Both fields share one instance, so an emit through one field reaches observers of the other.
    EventLiveData<Unit> dismissData = new EventLiveData<>();
    this.dismissEvent = dismissData;
    this.dismissEvents = dismissData;
    EventLiveData<Unit> resetData = new EventLiveData<>();
    this.resetEvent = resetData;
    this.resetEvents = resetData;
    return;
  }
}
