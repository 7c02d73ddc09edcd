/*
 * Holds the music chosen for one creation, keyed by creationId, along with a parameter map that is
 * serialized to JSON. parseResponse reads a "music_info" object from a response with Gson, stores
 * it in music and hands it to the listeners that MusicListenerRegistry keeps for that creation id.
 * toJson writes the id and the current music into params and serializes the whole map, so any
 * extra entries that callers put in params are sent too.
 */
package app.feed;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.creativetool.model.AVMusic;
import com.ss.android.ugc.aweme.utils.GsonHolder;
import com.ss.android.ugc.aweme.utils.GsonProvider;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CreationMusicData
{
    public final String creationId;
    public AVMusic music;
    /**
     * LinkedHashMap keeps insertion order, so keys appear in the JSON in the order they were first
     * put; toJson writes into this same map.
     */
    public Map<String, Object> params;
    
    public CreationMusicData(final String creationId, final AVMusic music) {
        this.creationId = creationId;
        this.music = music;
        this.params = new LinkedHashMap<String, Object>();
    }
    
    /**
     * jsonObject must be non-null. Without a "music_info" key, music and the listeners are left
     * untouched; UpdateLynxSharedDataResult(0, null) is returned whatever happens.
     */
    public final UpdateLynxSharedDataResult parseResponse(final JsonObject jsonObject, final List<?> list) {
        if (jsonObject.has("music_info")) {
            AVMusic music = null;
            parse: {
                try {
                    final GsonProvider instance = GsonHolder.getInstance();
                    if (instance != null) {
                        final Gson gson = instance.getGson();
                        if (gson != null) {
                            // getAsJsonObject throws if music_info is not a JSON object; that
                            // error and any Gson conversion error fall into the catch below and
                            // yield null.
                            music = gson.fromJson(jsonObject.getAsJsonObject("music_info"), AVMusic.class);
                            break parse;
                        }
                    }
                    music = null;
                }
                catch (Exception ex) {
                    CreativeToolLog.error("MusicApi, music info convert 2 json err");
                    CreativeToolLog.logException(ex);
                    music = null;
                }
            }
            // Assigned even when null, so a failed parse clears any music set earlier.
            this.music = music;
            final List<Function1<AVMusic, Unit>> listeners = MusicListenerRegistry.getListeners(this.creationId);
            if (listeners != null) {
                final Iterator<Function1<AVMusic, Unit>> iterator = listeners.iterator();
                while (iterator.hasNext()) {
                    // Listeners are called with null too when parsing failed.
                    iterator.next().invoke(this.music);
                }
                // The list is emptied only after a non-null result, so listeners stay registered
                // and are called again on the next parse if this one failed.
                if (this.music != null) {
                    listeners.clear();
                }
            }
        }
        if (list != null) {
            for (final Object next : list) {
            }
        }
        return new UpdateLynxSharedDataResult(0, null);
    }
    
    public final String toJson() {
        // Mutates params on each call, and a null music removes a music_info entry left by an
        // earlier call. Returns null when no Gson instance is available.
        this.params.put("creation_id", this.creationId);
        final AVMusic music = this.music;
        if (music != null) {
            this.params.put("music_info", music);
        }
        else {
            this.params.remove("music_info");
        }
        final GsonProvider instance = GsonHolder.getInstance();
        if (instance != null) {
            final Gson gson = instance.getGson();
            if (gson != null) {
                return gson.toJson(this.params);
            }
        }
        return null;
    }
}
