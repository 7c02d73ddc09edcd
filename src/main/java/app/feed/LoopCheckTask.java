/*
 * A task of type 1 that fires its owner's Trigger only while its data timestamp is still one of
 * the values in LoopTaskState.lastRunTimes; otherwise it does nothing.
 */
package app.feed;

public final class LoopCheckTask extends BaseTask<Long> {

    public LoopTaskState owner;

    public LoopCheckTask(LoopTaskState o, byte b) {
        owner = o;
    }

    @Override
    public int getType() {
        return 1;
    }


    @Override
    public void execute() {
        // ConcurrentHashMap.contains checks values, not keys, so this asks whether any key
        // currently maps to this time.
        if (!LoopTaskState.lastRunTimes.contains(data.longValue())) {
            return;
        }
        if (owner.listener != null) {
            owner.listener.trigger();
        }
    }
}
