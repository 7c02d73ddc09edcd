/*
 * Function object for the LocalStorage singleton holder: invoke casts its one argument to Context
 * and builds a new LocalStorage, so a non-Context argument fails with ClassCastException.
 */
package app.feed;

import android.content.Context;

import kotlin.jvm.functions.Function1;

/**
 * LocalStorage 构造函数引用 — 由 Context 创建 LocalStorage
 */
public final class BridgeServiceFactory extends FunctionReferenceBase implements Function1 {
    public static final BridgeServiceFactory instance = new BridgeServiceFactory();

    public BridgeServiceFactory() {
        super(LocalStorage.class, "<init>", "<init>(Landroid/content/Context;)V"); // constructor
    }

    @Override
    public final Object invoke(Object o) {
        Context context = (Context) o;
        return new LocalStorage(context);
    }
}
