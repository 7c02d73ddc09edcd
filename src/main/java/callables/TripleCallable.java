package callables;

/**
 * A merged lambda over three captures, its body chosen by index. Only the first capture is read
 * (CoverBitmapContinuation hands the saved cover to it as a Function1); no creator in the tree
 * shows an index or a body, so none is written here.
 */
public final class TripleCallable {
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final int index;

    public TripleCallable(Object firstArg, Object secondArg, Object thirdArg, int index) {
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.index = index;
    }
}
