package app.lambda;

import app.feed.SharePlatform;
import app.feed.ShareRouter;
import app.feed.ShareTextTask;
import app.feed.SharedFlag;

/**
 * Runnables that carry one captured object, chosen by index. 241 is the end of a share with text
 * (ShareTextTask): once the text and the downloaded video are both ready, the video is shared with
 * the text to the platform's app and the share-in-progress flag is released.
 */
public final class LambdaRunnable implements Runnable {
    public final Object captured;
    public final int index;

    public LambdaRunnable(Object captured, int index) {
        this.captured = captured;
        this.index = index;
    }

    @Override
    public void run() {
        switch (index) {
            case 241: {
                ShareTextTask<?> task = (ShareTextTask<?>) captured;
                SharePlatform platform = task.element;
                ShareRouter.INSTANCE.openShareTargetWithText(platform != null ? platform.key : "",
                        text(task.completionHolder.element), text(task.resultHolder.element));
                SharedFlag.reset();
                return;
            }
            default:
                throw new IllegalArgumentException("no runnable " + index);
        }
    }

    private static String text(Object value) {
        return value == null ? "" : value.toString();
    }
}
