/*
 * Supplier for KevaHolder's lazy value: opens the repository named stack_recorder through
 * KevaImpl.getRepo, with 0 as the second argument.
 */
package app.feed;

import com.bytedance.keva.KevaImpl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KevaRepoProvider extends Lambda implements Function0 {
    public KevaRepoProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return KevaImpl.getRepo("stack_recorder", 0);
    }
}
