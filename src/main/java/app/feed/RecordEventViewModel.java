package app.feed;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.creativetool.media.MediaModel;

import kotlin.Unit;

/**
 * Holds the record screen's one-shot events. Each has an EventLiveData for emitting and a LiveData
 * view of the same object for observers.
 */
public final class RecordEventViewModel extends ViewModelBase {
  public final EventLiveData<Unit> clickEvent;
  public final LiveData<Unit> clickEvents;
  public final EventLiveData<Boolean> flagEvent;
  public final LiveData<Boolean> flagEvents;
  public final EventLiveData<MediaModel> mediaEvent;
  public final LiveData<MediaModel> mediaEvents;
  public final EventLiveData<Boolean> speedEvent;
  public final LiveData<Boolean> speedEvents;
  public final EventLiveData<Boolean> toolbarEvent;
  public final LiveData<Boolean> toolbarEvents;
  public final EventLiveData<Boolean> visibleEvent;
  public final LiveData<Boolean> visibleEvents;

  /** Record menu active state, set by setMenuActive. */
  public final EventLiveData<Boolean> menuEnabled = new EventLiveData<>();
  /** Record menu refresh and main-menu signals; no emitter is known in the tree yet (guessed types). */
  public final EventLiveData<Unit> menuRefresh = new EventLiveData<>();
  public final EventLiveData<Boolean> menuMain = new EventLiveData<>();
  /**
   * The record screen's event stream BaseRecordFragment observes (ChangeObserver 306, which has no
   * body yet). No emitter is known in the tree, so the value type is left open.
   */
  public final EventLiveData<Object> eventLiveData = new EventLiveData<>();
  /**
   * The record state stream RecyclerListFragment observes (ChangeObserver 40, which has no body
   * yet). No emitter is known in the tree, so the value type is left open.
   */
  public final EventLiveData<Object> recordState = new EventLiveData<>();
  /**
   * Stop requests for the music the trim page plays (MusicTrimPage observes it with
   * ChangeObserver 339), emitted by stopPlayback.
   */
  public final EventLiveData<Boolean> playerLiveData = new EventLiveData<>();

  public RecordEventViewModel(){
    super();
    EventLiveData<Unit> clickData = new EventLiveData<>();
    this.clickEvent = clickData;
    this.clickEvents = clickData;
    EventLiveData<Boolean> flagData = new EventLiveData<>();
    this.flagEvent = flagData;
    this.flagEvents = flagData;
    EventLiveData<Boolean> visibleData = new EventLiveData<>();
    this.visibleEvent = visibleData;
    this.visibleEvents = visibleData;
    EventLiveData<Boolean> toolbarData = new EventLiveData<>();
    this.toolbarEvent = toolbarData;
    this.toolbarEvents = toolbarData;
    EventLiveData<Boolean> speedData = new EventLiveData<>();
    this.speedEvent = speedData;
    this.speedEvents = speedData;
    EventLiveData<MediaModel> mediaData = new EventLiveData<>();
    this.mediaEvent = mediaData;
    this.mediaEvents = mediaData;
    return;
  }

  /**
   * Unit carries no data, so observers react only to the emission itself.
   */
  public final void fireClick() {
    this.clickEvent.emit(Unit.INSTANCE);
    return;
  }

  public final void setMedia(MediaModel model) {
    this.mediaEvent.emit(model);
    return;
  }

  /**
   * Booleans are boxed with Boolean.valueOf before emitting, so observers of these setters receive
   * a non-null value.
   */
  public final void setFlag(boolean flag) {
    this.flagEvent.emit(Boolean.valueOf(flag));
    return;
  }

  public final void setToolbar(boolean flag) {
    this.toolbarEvent.emit(Boolean.valueOf(flag));
    return;
  }

  /** Shows or hides the record menu; observers read visibleEvents. */
  public final void setVisible(boolean visible) {
    this.visibleEvent.emit(Boolean.valueOf(visible));
    return;
  }

  /** Activates or deactivates the record menu (deactivated while the music trim page is on top). */
  public final void setMenuActive(boolean active) {
    this.menuEnabled.emit(Boolean.valueOf(active));
    return;
  }

  /**
   * Asks the music trim page to stop its music: MusicTrimPage calls it on confirm, on back and on
   * pause, and its observer of playerLiveData stops the player.
   */
  public final void stopPlayback(boolean stop) {
    this.playerLiveData.emit(Boolean.valueOf(stop));
    return;
  }

  public final void setSpeed(boolean flag) {
    this.speedEvent.emit(Boolean.valueOf(flag));
    return;
  }
}
