/*
 * Holds two shared int-keyed SparseArray tables: one of CaptchaFactory classes and one of
 * instances.
 */
package app.feed;

import android.util.SparseArray;

public final class ComponentRegistry {

    public static final SparseArray<Class<? extends CaptchaFactory>> classRegistry = new SparseArray<>();
    public static final SparseArray<CaptchaFactory> instanceRegistry = new SparseArray<>();

}
