/*
 * Turns the chosen speed tab into a player speed.
 */
package app.feed;

public final class SpeedOptionListener implements OnItemChangeListener {

    public ClipEditFragment speedBridge;

    public SpeedOptionListener(ClipEditFragment draftPresenter) {
        speedBridge = draftPresenter;
    }

    @Override
    public final void onItemChanged(int index) {
        float val;
        // Index 0 gives 0.5 and index 2 gives 2.0. Any other index gives 1.0, which matches the
        // tab choice in ClipActionsController.setSpeed.
        if (index != 0) {
            if (index != 1 && index == 2) {
                val = 2.0f;
            } else {
                val = 1.0f;
            }
        } else {
            val = 0.5f;
        }
        speedBridge.player.setSpeed(val);
    }
}
