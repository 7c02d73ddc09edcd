/*
 * Bridge method "x.getDebugInfo", run on the IO thread, gathers build details into one five-key
 * map. The map holds the git sha and install id from PlayerKitAppContext, the trimmed text of the
 * "lynx.md5" asset, and two texts from the creative tool session. Each piece has its own fallback.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.api.CreativeToolApi;

import java.io.InputStream;

import kotlin.Pair;
import kotlin.text.Charsets;

public final class GetDebugInfoMethod extends BaseBridgeMethod2 {
    public final String name;

    @Override
    public void handle(MapReader params, MapListener callback, BridgeRuntime scope) {
        // The variables hold values under other names: singleAbi holds the git sha, and buildId
        // holds the install id, which is reported as "release_build".
        String singleAbi = PlayerKitAppContext.gitSha;
        String buildId = PlayerKitAppContext.installId;

        String lynxInsideMd5 = "0";
        try {
            InputStream stream = PlayerKitAppContext.application.getAssets().open("lynx.md5");
            // The buffer is sized from available() and filled by repeated reads; the trimmed text
            // becomes the reported hash.
            byte[] bs = new byte[stream.available()];
            int n = 0;
            // The loop stops early at end of stream, and n then limits the decoded text to the
            // bytes that were actually read.
            while (n < bs.length) {
                int r = stream.read(bs, n, bs.length - n);
                if (r < 0) {
                    break;
                }
                n += r;
            }
            stream.close();
            lynxInsideMd5 = CharSequenceSearchUtils.trim((CharSequence) new String(bs, 0, n, Charsets.UTF_8)).toString();
        } catch (Exception e) {
            // keeps "0" when the asset can't be read
        }

        CreativeToolApi api = CreativeToolApiProvider.getApi(true);
        String effectVersion = "";
        TextPair creationSession;
        String veSdkVersion;
        // The session's primary text becomes "ve_sdk_version". A null API, session or text leaves
        // "".
        if (api == null || (creationSession = api.getSession()) == null
                || (veSdkVersion = creationSession.getPrimaryText()) == null) {
            veSdkVersion = "";
        }

        // The API and session are fetched a second time for the secondary text, "effect_version".
        // It stays "" only when the API or session is null; the secondary text itself is passed
        // through as returned.
        CreativeToolApi api1 = CreativeToolApiProvider.getApi(true);
        if (api1 != null) {
            TextPair creationSession1 = api1.getSession();
            if (creationSession1 != null) {
                effectVersion = creationSession1.getSecondaryText();
            }
        }

        BaseBridgeMethod2.sendResult(callback,
                MapUtils.mapOf(new Pair("git_sha", singleAbi), new Pair("release_build", buildId),
                        new Pair("lynx_inside_md5", lynxInsideMd5), new Pair("ve_sdk_version", veSdkVersion),
                        new Pair("effect_version", effectVersion)), "");
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public ThreadType getThreadType() {
        return ThreadType.IO;
    }

    public GetDebugInfoMethod() {
        this.name = "x.getDebugInfo";
    }
}
