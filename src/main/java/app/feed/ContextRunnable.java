package app.feed;

import android.content.Context;

/** Runnables over a captured context, chosen by index. 489 applies the resolved locale to the context. */
public final class ContextRunnable implements Runnable {
    public final Context context;
    public final int index;

    public ContextRunnable(Context context, int index) {
        this.context = context;
        this.index = index;
    }

    @Override
    public void run() {
        switch (index) {
            case 489:
                LocaleManager.updateLocale(context);
                return;
            default:
                throw new IllegalArgumentException("no runnable " + index);
        }
    }
}
