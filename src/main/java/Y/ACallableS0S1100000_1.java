package Y;

import app.feed.EventLogger2;
import app.feed.EventTracker3;
import app.feed.GeckoException;
import app.feed.GeckoUpdateCallback2;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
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
            case 5:
                // s0 is the event label, l1 its JSON params.
                EventLogger2.logEventV3(this.s0, (JSONObject) this.l1);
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
                ((GeckoUpdateCallback2) this.l1).onFailure.invoke(new GeckoException(this.s0));
                return null;
            case 26:
            case 49:
                // s0 is the event name, l1 its string params.
                EventTracker3.logMap(this.s0, (Map<String, String>) this.l1);
                return null;
            default:
                return null;
        }
    }
}
