package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Permission selector contract. The listeners set here receive the chosen permission as an
 * Integer.
 */
public interface PermissionView {
    void setChecked(int i);

    void setInteractive(boolean z);

    void setOnClickListener(Function1<? super Integer, Unit> function1);

    void setOnSelectedListener(Function1<? super AccessoryBar, Unit> function1);

    void setPermissionChangeListener(Function1<? super Integer, Unit> function1);

    void setPublishPermissionText(String str);

    /**
     * The check run before a click is handled: returning true swallows the click, false lets it
     * through.
     */
    void setClickInterceptor(Function0<Boolean> interceptor);
}
