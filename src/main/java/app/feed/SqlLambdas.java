package app.feed;

import kotlin.jvm.functions.Function1;

/**
 * Element transforms for joining SQL lists. Indexes 8, 11 and 12 turn each element into a "?"
 * placeholder, so the values themselves go in as selection arguments.
 */
public final class SqlLambdas implements Function1<Object, CharSequence> {
    public final int index;

    private SqlLambdas(int index) {
        this.index = index;
    }

    public static SqlLambdas byIndex(int index) {
        return new SqlLambdas(index);
    }

    @Override
    public final CharSequence invoke(Object element) {
        return "?";
    }
}
