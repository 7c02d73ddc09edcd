/*
 * Converts a selected speed index into a SpeedMode and posts it to the prepared fragment's
 * speedData.
 */
package app.feed;

public final class SpeedSelectListener implements OnItemChangeListener {
  public SpeedSelectorFragment fragment;

  public SpeedSelectListener(SpeedSelectorFragment fragment) {
    super();
    this.fragment = fragment;
    return;
  }

  @Override public final void onItemChanged(final int index) {


    SpeedMode speedMode;
    // Indexes 0 to 4 map to EPIC, SLOW, NORMAL, FAST and LAPSE; any other index falls back to
    // NORMAL. postValue delivers the value later on the main thread.
    switch(index) {
      case 0: {
        speedMode = SpeedMode.EPIC;
      } break;
      case 1: 
        speedMode = SpeedMode.SLOW;
        break;
      case 2: 
        speedMode = SpeedMode.NORMAL;
        break;
      case 3: 
        speedMode = SpeedMode.FAST;
        break;
      case 4: 
        speedMode = SpeedMode.LAPSE;
        break;
      default:
        speedMode = SpeedMode.NORMAL;
    }
    fragment.isPrepared().speedData.postValue(speedMode);
  }
}
