/*
 * Turns an audio source into a player model by resolving its play URL and choosing a form by URI
 * scheme: an opened asset descriptor, the resolved web URL, or the path of an existing local file.
 * Every case it cannot handle goes to the parent resolver's load with the same arguments. That
 * covers an unresolved URL, a null or unknown scheme, a missing file and any thrown error. Results
 * go only through the callback, and a null callback means the work is done with nothing reported.
 */
package app.feed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import com.bytedance.ies.xelement.audiott.bean.XAudioSrc;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public class AudioSrcLoader extends AudioSrcResolver {
    public final Context context;

    public AudioSrcLoader(Context context) {
        this.context = context;
    }

    @Override // app.feed.AudioSrcResolver
    public void load(XAudioSrc src, Function1<? super PlayerModel, Unit> callback) {
        try {
            // A null source or null URL becomes empty text, so the resolver is always given a
            // string.
            String playUrl = src != null ? src.playUrl : null;
            if (playUrl == null) {
                playUrl = "";
            }
            String resolvedUrl = LocalUrlResolver.resolve(this.context, playUrl, false);
            // A null result means the local resolver could not map the URL, so the parent resolver
            // takes over unchanged.
            if (resolvedUrl == null) {
                super.load(src, callback);
                return;
            }
            Uri uri = Uri.parse(resolvedUrl);
            String scheme = uri.getScheme();
            if (scheme != null) {
                switch (scheme) {
                    case "assets":
                    case "asset":
                        String assetPath = uri.getPath();
                        // Asset paths are opened without their leading slash
                        if (assetPath == null || (StringsKt.startsWith(assetPath, "/", false) && (assetPath = assetPath.substring(1)) == null)) {
                            super.load(src, callback);
                            return;
                        }
                        // openFd throws if the asset cannot be opened; the catch below then hands
                        // the source to the parent loader.
                        AssetFileDescriptor assetFd = this.context.getAssets().openFd(assetPath);
                        if (callback != null) {
                            callback.invoke(new PlayerModel(src != null ? src.playUrl : null, null, null, assetFd, src != null ? src.playModel : null));
                            return;
                        }
                        return;
                    case "http":
                    case "https":
                        if (callback != null) {
                            // Web URLs put the resolved URL in both the first and third model
                            // arguments, with no file path or descriptor.
                            callback.invoke(new PlayerModel(resolvedUrl, null, resolvedUrl, null, src != null ? src.playModel : null));
                            return;
                        }
                        return;
                    case "file":
                        String filePath = uri.getPath();
                        // A file URI that points at a missing file goes to the parent loader
                        // instead of producing a model.
                        if (new File(filePath).exists()) {
                            if (callback != null) {
                                callback.invoke(new PlayerModel(src != null ? src.playUrl : null, filePath, null, null, src != null ? src.playModel : null));
                                return;
                            }
                            return;
                        }
                        super.load(src, callback);
                        return;
                }
            }
            super.load(src, callback);
        } catch (Throwable e) {
            super.load(src, callback);
        }
    }
}
