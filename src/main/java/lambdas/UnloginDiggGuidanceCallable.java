package lambdas;

import app.feed.GuidanceShowTask;

import java.util.concurrent.Callable;

/**
 * Tasks of the like button run through TaskExecutor, chosen by index. The owner is what the task
 * works on.
 * 91 (ExposeCallbackHandler 320, a logged-out like in unlogin-digg mode, owner the button's
 * Activity): counts the like in the unlogin-digg guidance store through GuidanceShowTask (the first
 * time once, "digg_count" plus one, the last time). Nothing else runs that task.
 * Written with little to go on: the tree shows no other work for this index.
 */
public final class UnloginDiggGuidanceCallable implements Callable<Object> {
    public final Object owner;
    public final int index;

    public UnloginDiggGuidanceCallable(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public Object call() {
        switch (index) {
            case 91:
                return GuidanceShowTask.instance.call();
            default:
                return null;
        }
    }
}
