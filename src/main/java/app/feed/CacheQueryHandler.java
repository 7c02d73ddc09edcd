/*
 * Contract for a resource lookup that reports through success or failure callbacks, returns a
 * boolean, and may throw checked I/O, interrupt or JSON exceptions.
 */
package app.feed;

import android.net.Uri;

import java.io.FileNotFoundException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;

public interface CacheQueryHandler {
	boolean load(Uri uri, LoadRequest request, Function1<? super ResourceResponse, Unit> onSuccess, Function1<? super Throwable, Unit> onFailure) throws FileNotFoundException, InterruptedException, JSONException;
}
