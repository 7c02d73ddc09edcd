/*
 * Runs one of two tasks chosen by kind: kind 0 logs a Gecko resource-loader event with optional
 * fields, and kind 1 shortens a share URL and posts the result through MainLooperPoster. The
 * Object fields are cast differently per kind, for example firstValue to Boolean for kind 0 but to
 * SharePlatform for kind 1. A callable built for one kind therefore throws ClassCastException if
 * it is dispatched as the other. Both bodies return Unit.INSTANCE, and an unknown kind returns
 * null.
 */
package Y;

import app.feed.AppLogEventTracker;
import app.feed.MainLooperPoster;
import app.feed.ShareHelper;
import app.feed.SharePlatform;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;

public class ACallableS0S3300000_1 implements Callable {
    // Selects which of the merged lambda bodies call() runs.
    public final int kind;
    public String thirdText;
    public Object firstValue;
    public Object secondValue;
    public String firstText;
    public String secondText;
    public Object thirdValue;

    /**
     * Argument order differs from field order: str goes to thirdText, which is the URL for kind 1
     * and the loader name for kind 0, while str2 and str3 go to firstText and secondText.
     */
    public ACallableS0S3300000_1(String str, Object obj, Object obj2, String str2, String str3, Object obj3, int i) {
        this.kind = i;
        this.thirdText = str;
        this.firstValue = obj;
        this.secondValue = obj2;
        this.firstText = str2;
        this.secondText = str3;
        this.thirdValue = obj3;
    }

    /**
     * Shortening runs on the thread that calls call(). Only the follow-up with the short URL is
     * handed to MainLooperPoster.post3.
     */
    public static final Object postShortShareUrl(ACallableS0S3300000_1 callable) {
        String shortUrl = ShareHelper.shortenShareUrl(callable.thirdText, (SharePlatform) callable.firstValue);
        MainLooperPoster.post3(new ARunnableS1S1100000_1(callable, shortUrl, 10));
        return Unit.INSTANCE;
    }

    public static final Object logGeckoLoader(ACallableS0S3300000_1 callable) {
        // LinkedHashMap keeps insertion order, so logMap receives path and channel first, then the
        // optional keys, then loader.
        Map<String, String> metrics = new LinkedHashMap<>();
        String path = callable.firstText;
        if (path == null) {
            path = "";
        }

        metrics.put("path", path);
        metrics.put("channel", callable.secondText);
        // A null Boolean or Long drops its key instead of sending a default. For example,
        // firstValue null, secondValue TRUE and thirdValue null give only path, channel, result
        // "1" and loader.
        Boolean isHitGeckoCache = (Boolean) callable.firstValue;
        if (isHitGeckoCache != null) {
            metrics.put("isHitGeckoCache", isHitGeckoCache ? "1" : "0");
        }

        Boolean result = (Boolean) callable.secondValue;
        if (result != null) {
            metrics.put("result", result ? "1" : "0");
        }

        Long version = (Long) callable.thirdValue;
        if (version != null) {
            metrics.put("version", String.valueOf(version));
        }

        metrics.put("loader", callable.thirdText);
        AppLogEventTracker.logMap("ul_lynx_resource_gecko_loader", metrics);
        return Unit.INSTANCE;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return logGeckoLoader(this);
            case 1:
                return postShortShareUrl(this);
            default:
                return null;
        }
    }
}
