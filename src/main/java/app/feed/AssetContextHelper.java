/*
 * Installs the given AssetManager for the context through one of two singletons: NoneSingleton
 * when the context is an Activity, DefaultSingleton otherwise. It then returns the same context
 * unchanged.
 */
package app.feed;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;

/**
 * 按 Context 是否为 Activity 分别处理 AssetManager 的工具类。
 */
public final class AssetContextHelper {
    public static final Context wrapContextAssets(Context context, AssetManager assets) {
        if (context instanceof Activity) {
            NoneSingleton.INSTANCE.install(context, assets);
        } else {
            DefaultSingleton.INSTANCE.install(context, assets);
        }
        return context;
    }
}
