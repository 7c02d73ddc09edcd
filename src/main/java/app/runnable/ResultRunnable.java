package app.runnable;

import app.feed.DescriptionTextRunnable;
import app.feed.RenderResult;

/**
 * Results handed back on the main thread, chosen by index: 72 stores the description render result
 * (possibly null) on the runnable's view model and signals a refresh.
 */
public final class ResultRunnable implements Runnable {
    public final Object result;
    public final Object owner;
    public final int index;

    public ResultRunnable(Object result, Object owner, int index) {
        this.result = result;
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void run() {
        switch (index) {
            case 72: {
                DescriptionTextRunnable task = (DescriptionTextRunnable) owner;
                task.viewModel.renderResult = (RenderResult) result;
                task.viewModel.notifyRefresh();
                return;
            }
            default:
                throw new IllegalArgumentException("no runnable " + index);
        }
    }
}
