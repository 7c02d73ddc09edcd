/*
 * Holds one pending Aweme callback and releases it. flushPending ends a sent deeplink request as
 * failed, flushes its tracking and passes null to the callback.
 */
package app.feed;

import android.os.Handler;
import android.os.Looper;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FeedPendingCallbackManager {

    public static final android.os.Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Function1<? super Aweme, Unit> pendingCallback;

    public static String pendingTag="";


    public static void flushPending(){
        // Runs only when the state moves from REQUEST_SENT to REQUEST_FAILED; any other state
        // leaves everything untouched.
        if(RequestStateManager.completeRequest(false)){
            DeeplinkTracker.setDeeplinkSuccess(false);
            DeeplinkEventReporter.flushInsertEnd();
            dispatchPending(null);
        }
    }
    public static void dispatchPending(Aweme aweme){

        Function1 callback = pendingCallback;

        if (callback != null) {
            callback.invoke(aweme);
        }
        // Cleared after the invoke, so a callback registered during the invoke is cleared as well,
        // and each assigned callback runs at most once.
        pendingCallback= null;




    }

}
