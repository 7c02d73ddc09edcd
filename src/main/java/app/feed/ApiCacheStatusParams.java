/*
 * Holds an API type, a duration, a status and a cache flag given at construction. When invoked
 * with an EventParams, it puts them under api_type, duration, status and use_cache and returns
 * Unit, so it can be passed as a one-argument Kotlin function.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ApiCacheStatusParams extends LambdaBase implements Function1 {
    public String apiType;
    public long duration;
    public int status;
    public int useCache;

    public ApiCacheStatusParams(String str, long j, int i, int i2) {
        super(1);
        this.apiType = str;
        this.duration = j;
        this.status = i;
        this.useCache = i2;
    }

    @Override
    public Object invoke(Object obj) {
        EventParams eventParams = (EventParams) obj;
        eventParams.put("api_type", this.apiType);
        eventParams.put("duration", this.duration);
        eventParams.put("status", this.status);
        eventParams.put("use_cache", this.useCache);
        return Unit.INSTANCE;
    }
}
