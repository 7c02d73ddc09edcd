/*
 * Shared singleton function reference to MatchResult.next, which yields the following match of the
 * same regex, or null when there is none.
 */
package app.feed;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

public final class MatchResultNextRef extends FunctionReferenceBase implements Function1 {
    public static final MatchResultNextRef instance = new MatchResultNextRef();

    public MatchResultNextRef() {
        super(MatchResult.class, "next", "next()Lkotlin/text/MatchResult;");
    }

    @Override
    public final Object invoke(Object obj) {
        return ((MatchResult) obj).next();
    }
}
