package app.feed;

import java.util.List;

public final class ErrorCodes {

    /**
     * Three codes, kept in the order they are written here.
     */
    public static final List<Integer> CODES = ListFactory.of(new Integer[]{400001, 400101, 400203});

}
