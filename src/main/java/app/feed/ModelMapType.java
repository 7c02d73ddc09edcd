package app.feed;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.video.local.LocalVideoUrlModel;

import java.util.Map;

/**
 * The gson type of the stored map of local video models by id.
 */
public final class ModelMapType extends TypeToken<Map<String, LocalVideoUrlModel>> {
}
