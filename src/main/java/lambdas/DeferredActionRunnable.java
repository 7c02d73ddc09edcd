package lambdas;

import androidx.recyclerview.widget.DiffUtil;

import app.feed.AppPage;
import app.feed.ListAdapterDiffer;

import java.util.Collections;
import java.util.List;

/**
 * Follow-ups posted to a main-thread handler, over two captured values, chosen by index. 81 applies
 * a finished list diff (first: the diff result, second: the diff task of DecompressRunnable). 104
 * shows MainLaunchRunnable's toast if the page it took is still in front (first: the task, second:
 * the AppPage).
 */
public final class DeferredActionRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final int index;

    public DeferredActionRunnable(Object first, Object second, int index) {
        this.first = first;
        this.second = second;
        this.index = index;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        switch (index) {
            case 81: {
                DiffUtil.DiffResult result = (DiffUtil.DiffResult) first;
                DecompressRunnable task = (DecompressRunnable) second;
                ListAdapterDiffer differ = (ListAdapterDiffer) task.context;
                // The task's type is the version of the submission it diffed. A later submitList
                // has bumped the version, so a stale diff is dropped and the newer one applies.
                if (differ.version == task.type) {
                    List newList = (List) task.extra;
                    differ.list = newList;
                    differ.currentList = Collections.unmodifiableList(newList);
                    result.dispatchUpdatesTo(differ.updateCallback);
                }
                return;
            }
            case 104: {
                MainLaunchRunnable task = (MainLaunchRunnable) first;
                AppPage page = (AppPage) second;
                // MainLaunchRunnable kind 2 took the page when it posted this. The toast shows only
                // if that page is still in front now.
                if (page != null && page.isCurrent()) {
                    MainLaunchRunnable.showDialog(task);
                }
                return;
            }
            default:
                throw new IllegalArgumentException("no runnable " + index);
        }
    }
}
