package Y;

import app.feed.BaseBridgeMethod2;
import app.feed.BaseLynxFragment;
import app.feed.EventFactory;
import app.feed.AppEventLogger;
import app.feed.AppLogEventTracker;
import app.feed.GeckoException;
import app.feed.GeckoResourceUpdateCallback;
import app.feed.HalfDialogFragment;
import app.feed.MapListener;
import app.feed.RepostServiceDelegate;
import app.feed.SchemeRouter;
import app.feed.SparkFragmentLayout;

import com.ss.android.ugc.aweme.launcher.task.CreativeToolInterceptor;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * A captured value l1, a string s0 and the index of the body to run: each case is the work its
 * caller hands to an executor. An index with no body does nothing and returns null.
 */
public class ACallableS0S1100000_1 implements Callable {
    public final Object l1;
    public final String s0;
    public final int index;

    public ACallableS0S1100000_1(Object l1, String s0, int index) {
        this.l1 = l1;
        this.s0 = s0;
        this.index = index;
    }

    @Override
    public final Object call() throws Exception {
        switch (this.index) {
            case 2: {
                // BaseLynxFragment.reportEvent: "lynxview_appeared"/"lynxview_disappeared" go to the
                // page in its Lynx view, as HalfDialogFragment sends the same two (case 31).
                SparkFragmentLayout lynxView = ((BaseLynxFragment) this.l1).lynxView;
                if (lynxView != null) {
                    lynxView.onEvent(EventFactory.newRecord(this.s0, new LinkedHashMap<String, Object>()));
                }
                return null;
            }
            case 31:
                // HalfDialogFragment.sendLifecycleEvent: the event goes to the dialog's page through
                // its sendEvent (queued while the page proxy is not released), built as its
                // half_dialog_show event is.
                ((HalfDialogFragment) this.l1).sendEvent(EventFactory.newRecord(this.s0, new LinkedHashMap<String, Object>()));
                return null;
            case 25:
                // CreativeToolInterceptor.openRecord, in the background: the mob params the URL
                // carries (key_av_mob_params, read as the draft route reads it), or the defaults;
                // TaskContinuationDispatcher 62 opens the record page with them.
                return ((CreativeToolInterceptor) this.l1).convert2AVBaseMobParams(
                        SchemeRouter.instance.getQueryParams(this.s0).get("key_av_mob_params"));
            case 3: {
                // RepostActionMethod "getStatus": the repost status of aweme s0, as
                // RepostServiceImpl.getRepostStatus gives it, goes to the bridge callback l1.
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("repost_status", RepostServiceDelegate.INSTANCE.getRepostStatus(this.s0, "x.repost_action"));
                BaseBridgeMethod2.sendResult((MapListener) this.l1, data, "");
                return null;
            }
            case 5:
                // s0 is the event label, l1 its JSON params.
                AppEventLogger.logEventV3(this.s0, (JSONObject) this.l1);
                return null;
            case 15: {
                // The captured frame is written as PNG to the draft's photo path s0.
                try (FileOutputStream out = new FileOutputStream(this.s0)) {
                    return ((Bitmap) this.l1).compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
            case 20:
                // A Gecko update whose file is missing: the message s0 reaches the callback's
                // onFailure as a GeckoException, as GeckoResourceLoader's own update path does.
                ((GeckoResourceUpdateCallback) this.l1).onFailure.invoke(new GeckoException(this.s0));
                return null;
            case 26:
            case 49:
                // s0 is the event name, l1 its string params.
                AppLogEventTracker.logMap(this.s0, (Map<String, String>) this.l1);
                return null;
            default:
                return null;
        }
    }
}
