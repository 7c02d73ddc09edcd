package app.feed;

import android.net.Uri;

import java.io.FileNotFoundException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;

/**
 * One source a template resource can come from. load returns true when this source claims the uri
 * and will answer through onResult or onError; false hands it to the next source.
 */
public interface UriLoader {
    boolean load(Uri uri, TemplateResourceRequest request, Function1<? super ResourceHolder, Unit> onResult,
            Function1<? super Throwable, Unit> onError) throws FileNotFoundException, JSONException;
}
