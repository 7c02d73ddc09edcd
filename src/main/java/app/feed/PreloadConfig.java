package app.feed;

import android.content.Context;

import kotlin.jvm.functions.Function3;

/**
 * A preload entry of type 1: its views come from kitViewFactory (context, bid, session), and at
 * most maxSize of them are kept per bid.
 */
public class PreloadConfig extends ViewPreloadEntry {
    public int maxSize;
    public Function3<Context, String, ContainerSession, Object> kitViewFactory;

    @Override
    public int type() {
        return 1;
    }
}
