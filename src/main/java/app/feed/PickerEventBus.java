/*
 * A view model holding the picker's shared observable state: the chosen date, a flag, and a
 * one-shot event.
 */
package app.feed;

import java.util.Date;

import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;

public final class PickerEventBus extends ViewModelBase {
  public final MutableLiveData<Date> dateEvent = new MutableLiveData<>();
  public final MutableLiveData<Boolean> boolEvent = new MutableLiveData<>();
  public final SingleLiveEvent<Unit> unitEvent = new SingleLiveEvent<>();
}
