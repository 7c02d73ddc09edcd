/*
 * Shared callable that reports the direct_message feature to the compliance API with the value 4.
 * It then returns Unit so it fits any Callable slot.
 */
package app.feed;

import com.ss.android.ugc.aweme.compliance.api.ComplianceApi;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ComplianceDirectMessageTask<V> implements Callable {
    public static final ComplianceDirectMessageTask instance = new ComplianceDirectMessageTask<>();

    @Override // java.util.concurrent.Callable
    public final Object call() {
        ComplianceApi.get().reportFeature("direct_message", Integer.valueOf(4));
        return Unit.INSTANCE;
    }
}
