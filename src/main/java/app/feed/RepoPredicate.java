package app.feed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * Tests on repo names, chosen by index. 21 answers whether the repo was already warmed up in this
 * process, and counts it as warmed from then on.
 */
public final class RepoPredicate implements Function1<String, Boolean> {
    public static final Set<String> warmedRepos = Collections.synchronizedSet(new HashSet<>());
    public final int index;

    public RepoPredicate(int index) {
        this.index = index;
    }

    @Override
    public Boolean invoke(String name) {
        if (index == 21) {
            return !warmedRepos.add(name);
        }
        return false;
    }
}
