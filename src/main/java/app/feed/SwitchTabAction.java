/*
 * Calls PriorityCallbackQueue.cancel with 2 when the mute bar it is attached to is tapped.
 */
package app.feed;

public final class SwitchTabAction implements MuteBarListener {

    public SwitchTabAction() {
    }

    @Override
    public final void onTap() {
        PriorityCallbackQueue.cancel(2);
    }
}
