/*
 * Fluent collector of NavItem lists for enter and exit: each call appends its arguments in order,
 * keeps duplicates and returns this for chaining, while expanded and host are not touched here.
 */
package app.feed;

import java.util.ArrayList;
import java.util.List;

public final class TransitionBuilder {
    public final List<NavItem> enterAnimators = new ArrayList<>();
    public final List<NavItem> exitAnimators = new ArrayList<>();
    public boolean expanded;
    public TitleItem host;

    public final TransitionBuilder withEnter(NavItem... navItemArr) {
        this.enterAnimators.addAll(kotlin.collections.ArraysKt.asList(navItemArr));
        return this;
    }

    public final TransitionBuilder withExit(NavItem... navItemArr) {
        this.exitAnimators.addAll(kotlin.collections.ArraysKt.asList(navItemArr));
        return this;
    }
}
