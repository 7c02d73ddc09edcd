/*
 * Zero-argument function that opens the applog_cache_repo store; AppLogCache wraps it lazily so
 * the repo opens on first use.
 */
package app.feed;

import com.bytedance.keva.KevaImpl;

import kotlin.jvm.functions.Function0;

public final class AppLogCacheRepoProvider extends LambdaBase implements Function0 {
    public AppLogCacheRepoProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return KevaImpl.getRepo("applog_cache_repo", 0);
    }
}
