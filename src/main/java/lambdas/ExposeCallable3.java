package lambdas;

import java.util.concurrent.Callable;

/**
 * The like button's tracking tasks, chosen by index and run on the event tracker's executor with
 * the click's params and the like-count label: 11 a like, 12 an unlike while logged out, 13 an
 * unlike while logged in. Plain stand-in for the outside event log's like/unlike events: their
 * names appear nowhere in the tree, so nothing is logged.
 */
public final class ExposeCallable3 implements Callable<Object> {
    public final int index;

    public ExposeCallable3(Object handler, Object first, Object second, int index) {
        this.index = index;
    }

    @Override
    public Object call() {
        switch (index) {
            case 11:
            case 12:
            case 13:
                return null;
            default:
                throw new IllegalArgumentException("no callable " + index);
        }
    }
}
