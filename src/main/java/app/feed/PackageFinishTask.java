/*
 * Pipeline step that runs the rest of the chain for a package and version. Afterwards, whether the
 * chain returned or threw, it moves files in the channel directory via FileMover and records the
 * update in MetaStore.
 */
package app.feed;

import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.geckox.model.UpdatePackage;

import java.io.File;

public class PackageFinishTask extends PipelineStep {
    @Override
    public final Object process(PipelineChain next, Object o) {
        return runAndCleanup(next, (Pair) o);
    }

    public static Object runAndCleanup(PipelineChain<Pair<UpdatePackage, Long>> continuation, final Pair<UpdatePackage, Long> p) {
        try {
            return continuation.proceed(p);
        } finally {
            final UpdatePackage pkg = p.first;
            final String accessKey = pkg.accessKey;
            final String channel = pkg.channel;

            String parentDir = GeckoManagerHolder.manager.rootDirs.get(accessKey);
            // Skipped when no root dir is registered for the access key; the path used is
            // <rootDir>/<accessKey>/<channel>.
            if (parentDir != null && !TextUtils.isEmpty(parentDir)) {
                File rootDir = new File(parentDir, accessKey);
                String chanelDir = (new File(rootDir, channel)).getAbsolutePath();
                Long version = p.second;
                FileMover.move(chanelDir, version, false);
            }

            MetaStore.recordUpdate(accessKey, channel);
        }
    }
}
