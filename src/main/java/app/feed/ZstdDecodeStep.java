/*
 * Decodes a package file into res.zst.tmp beside it through PatchApplier, then checks the result's
 * MD5 against the package's decompressMd5. The input file is deleted whether decoding succeeds or
 * fails. A result that passes the check is handed to the continuation in a new pair with the same
 * UpdatePackage and is closed once the continuation returns or throws. setup must receive an
 * OfflineConfig as its first argument.
 */
package app.feed;

import android.util.Pair;

import com.bytedance.geckox.model.UpdatePackage;

import java.io.File;
import java.io.IOException;

public class ZstdDecodeStep extends PipelineStep {
    public OfflineConfig config;

    private Object patchPackage(PipelineChain<Pair<LocalPackage, UpdatePackage>> continuation, Pair<LocalPackage, UpdatePackage> pair) throws IOException {
        LocalPackage localPackage = (LocalPackage) pair.first;
        // Rewinds the source so the applier reads it from the start.
        localPackage.seek(0L);
        UpdatePackage updatePackage = (UpdatePackage) pair.second;
        File parentFile = localPackage.getFile().getParentFile();
        File file = new File(parentFile, "res.zst.tmp");
        // Any leftover temp file is removed first; File.length returns 0 for a missing file, so
        // the factory then gets length 0.
        CreativeToolFileUtils.deleteFileSafely(file);
        LocalPackage create = PatchFileFactory.create(this.config, file, file.length());
        try {
            PatchApplier.apply(localPackage, create);
        } catch (Exception e) {
            try {
                create.close();
            } catch (Exception ignored) {
            }
            create.getFile().delete();
            throw new PatchIoException(e.getMessage(), e);
        } finally {
            localPackage.getFile().delete();
        }
        // Rewinds the decoded output so the digest covers it from the first byte.
        create.seek(0L);
        try {
            StreamDigestUtils.verifyMd5(new PatchInputStream(create), updatePackage.getPackage().decompressMd5);
        } catch (Throwable th) {
            // A result that fails the MD5 check is closed and deleted before throwing.
            try {
                create.close();
            } catch (Exception ignored) {
            }
            create.getFile().delete();
            throw new PatchException(th.getMessage(), th);
        }
        try {
            // The continuation must finish using the decoded package before returning, because the
            // finally block closes it.
            return continuation.resume(new Pair(create, updatePackage));
        } finally {
            create.close();
        }
    }

    @Override
    public final Object process(PipelineChain continuation, Object obj) throws IOException {
        return patchPackage(continuation, (Pair) obj);
    }

    @Override
    public final void setup(Object... objArr) {
        super.setup(objArr);
        // Throws when no argument is given or the first one is not an OfflineConfig.
        this.config = (OfflineConfig) objArr[0];
    }
}
