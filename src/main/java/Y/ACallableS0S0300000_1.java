package Y;

import java.util.concurrent.Callable;

/**
 * Three captured values l0, l1 and l2 and the index of the body to run. No body is known yet for
 * the indexes its callers pass (2, 5, 7, 8, 9, 10, 14, 17): each of them does nothing and returns
 * null.
 */
public class ACallableS0S0300000_1 implements Callable {
    public final Object l0;
    public final Object l1;
    public final Object l2;
    public final int index;

    public ACallableS0S0300000_1(Object l0, Object l1, Object l2, int index) {
        this.l0 = l0;
        this.l1 = l1;
        this.l2 = l2;
        this.index = index;
    }

    @Override
    public final Object call() {
        switch (this.index) {
            case 0:
                // PassportFlowHelper.submitWithHolder: the fragment keeps the callback (so it is
                // cancelled with the view), then the action issues the request with it.
                ((app.feed.BaseAccountFragment) this.l0).addTask((app.feed.BaseCallback) this.l1);
                ((kotlin.jvm.functions.Function1) this.l2).invoke(this.l1);
                return kotlin.Unit.INSTANCE;
            default:
                return null;
        }
    }
}
