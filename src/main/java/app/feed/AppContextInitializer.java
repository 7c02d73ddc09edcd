/*
 * The constructor asks a non-null context for its application context; a null context is skipped.
 */
package app.feed;

import android.content.Context;

/**
 * 用于初始化上下文的
 */
public final class AppContextInitializer {

    public AppContextInitializer(Context context) {
        if (context != null) {
            context.getApplicationContext();
        }
    }

}
