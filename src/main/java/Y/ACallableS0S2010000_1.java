/*
 * Carries two strings, a boolean and a kind code; call() runs one of three bodies. They log a
 * metadata load result, save a video file through the gallery helper, or log a switch of nearby
 * transfer status. The save body returns the helper's result, the logging bodies return
 * Unit.INSTANCE, and unknown kinds return null.
 */
package Y;

import app.feed.PlayerKitAppContext;
import app.feed.AppEventLogger;
import app.feed.NearbyStatusUtils;
import app.feed.GalleryFileSaver;

import android.app.Application;
import android.os.Build;

import com.ss.android.common.lib.AppLogNewUtils;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public class ACallableS0S2010000_1 implements Callable {

    public final int kind;
    public String first;
    public String second;
    public boolean flag;

    public ACallableS0S2010000_1(String first, String second, boolean flag, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    public static final Object logMetadataLoad(ACallableS0S2010000_1 callable) {
        Map<String, String> map = new LinkedHashMap<>();
        // flag becomes success "1" or "0"; a null file name is sent as an empty string, and error
        // is included only when non-null.
        map.put("success", callable.flag ? "1" : "0");
        String fileName = callable.first;
        map.put("file_name", fileName == null ? "" : fileName);
        String error = callable.second;
        if (error != null) {
            map.put("error", error);
        }
        AppEventLogger.logMap("metadata_load", map);
        return Unit.INSTANCE;
    }

    public static final Object saveVideo(ACallableS0S2010000_1 callable) throws IOException {
        Application application = PlayerKitAppContext.application;
        // On API 29 or newer with flag false, the file goes through saveVideoToAlbum. Otherwise,
        // on an older API or with flag true, it is copied under a unique name. Both calls take
        // first, the application and second in that order, and IOException propagates out of
        // call().
        if (Build.VERSION.SDK_INT >= 29 && !callable.flag) {
            return GalleryFileSaver.saveVideoToAlbum(callable.first, application, callable.second);
        }
        return GalleryFileSaver.copyVideoWithUniqueName(callable.first, application, callable.second);
    }

    public static final Object logNearbyTransferStatus(ACallableS0S2010000_1 callable) throws JSONException {
        JSONObject object = new JSONObject();
        object.put("enter_from", callable.first);
        object.put("type", callable.second);
        // to_status is the text NearbyStatusUtils derives from flag.
        object.put("to_status", NearbyStatusUtils.toStatusText(callable.flag));
        AppLogNewUtils.onEventV3("switch_nearby_transfer_status", object);
        return Unit.INSTANCE;
    }

    // Runs the body selected by kind.
    @Override
    public final Object call() throws IOException, JSONException {
        switch (kind) {
            case 0:
                return logMetadataLoad(this);
            case 1:
                return saveVideo(this);
            case 2:
                return logNearbyTransferStatus(this);
            default:
                return null;
        }
    }
}
