package app.feed;

/**
 * The one-argument lambdas of LambdaHandler under the name their callers use: each index runs
 * the LambdaHandler body of the same number (20 fills an AppConfigBuilder, 162 applies the memory
 * config, ...). The factory names are the call forms of the callers.
 */
public final class LazyTable extends LambdaHandler {
    public LazyTable(int index) {
        super(index);
    }

    public static LazyTable create(int index) {
        return new LazyTable(index);
    }

    public static LazyTable get(int index) {
        return new LazyTable(index);
    }

    public static LazyTable getArray(int index) {
        return new LazyTable(index);
    }

    public static LazyTable getEntry(int index) {
        return new LazyTable(index);
    }

    public static LazyTable get$arr$(int index) {
        return new LazyTable(index);
    }

    public static LazyTable getArr(int index) {
        return new LazyTable(index);
    }

    public static LazyTable getString(int index) {
        return new LazyTable(index);
    }
}
