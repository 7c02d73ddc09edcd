package app.feed;

import com.bytedance.keva.KevaImpl;

import kotlin.jvm.functions.Function0;

public final class KevaRepoProvider2 extends LambdaBase implements Function0 {
    public KevaRepoProvider2() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return KevaImpl.getRepo("applog_cache_repo", 0);
    }
}
