package app.feed;

import java.util.Date;

import X._0Bn;
import kotlin.Unit;

/**
 * Each channel is final, so anything holding one of them always sees the same instance.
 */
public final class PickerEventBus extends ViewModelBase {
  public final _0Bn<Date> dateEvent = new _0Bn<>();
  public final _0Bn<Boolean> boolEvent = new _0Bn<>();
  public final _0Bn<Unit> unitEvent = new _0Bn<>();
}
