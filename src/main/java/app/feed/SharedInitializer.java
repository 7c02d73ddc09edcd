package app.feed;

import kotlin.jvm.functions.Function0;

/**
 * No-argument initializers sharing one class, chosen by index. 388 builds the task host of a
 * StartupTaskLauncher: an ApplicationHolder of its application.
 */
public final class SharedInitializer implements Function0<Object> {
    public final Object captured;
    public final int index;

    public SharedInitializer(Object captured, int index) {
        this.captured = captured;
        this.index = index;
    }

    @Override
    public Object invoke() {
        switch (index) {
            case 388:
                return new ApplicationHolder(((StartupTaskLauncher) captured).application);
            default:
                throw new IllegalArgumentException("no initializer " + index);
        }
    }
}
