/*
 * Pipeline step that unpacks a downloaded package next to its file and installs it as the res
 * folder. It unpacks into a temp folder named after the channel and retries on UnzipException. It
 * then renames that folder to res and, if configured, deletes the package file before passing the
 * input on.
 */
package app.feed;

import android.util.Pair;

import com.bytedance.geckox.model.UpdatePackage;

import java.io.File;

public class UnzipTask extends PipelineStep {

    @Override
    public final Object process(PipelineChain next, Object o) {
        return unzipAndInstall(next, (Pair) o);
    }

    public static Object unzipAndInstall(PipelineChain<Pair<LocalPackage, UpdatePackage>> continuation, Pair<LocalPackage, UpdatePackage> p) {
        LocalPackage zipFile = p.first;
        UpdatePackage pkg = p.second;
        File gurdDir = zipFile.getFile().getParentFile();
        // Attempts with retry 0 and 1 may fail with UnzipException. On the third pass the package
        // dir is deleted and the last exception is thrown, then wrapped by the outer catch.
        UnzipException lastException = null;
        int retry = 0;
        while (true) {
            try {
                // delete tmp dir if exists
                File tmpDir = new File(gurdDir, pkg.channel);
                // Leftovers from an earlier attempt are removed so each attempt starts from an
                // empty channel folder.
                if (tmpDir.exists()) {
                    CreativeToolFileUtils.deleteFileSafely(tmpDir);
                }

                if (retry >= 2) {
                    CreativeToolFileUtils.deleteFileSafely(gurdDir);
                    throw lastException;
                }

                try {
                    // Rewinds the package so every attempt reads it from the start.
                    zipFile.seek(0L);
                    PatchInputStream inputStream = new PatchInputStream(zipFile);
                    PatchApplier.apply(inputStream, gurdDir.getAbsolutePath(), pkg.channel, retry);
                    zipFile.close();
                    break;
                } catch (UnzipException e) {
                    lastException = e;
                }
            } catch (Exception e) {
                try {
                    zipFile.close();
                } catch (Exception ignored) {
                }
                final String message = String.format("unzip failed, channel:%s, pkg id:%d, msg:%s",
                        pkg.channel, pkg.getPackage().id, e.getMessage());
                throw new RuntimeException(message, e);
            }
            retry++;
        }

        File targetFolder = new File(gurdDir, "res");
        // Removes the old res first, so the rename has no existing folder to collide with.
        CreativeToolFileUtils.deleteFileSafely(targetFolder);

        // rename "channel" to "res"
        File channelFile = new File(gurdDir, pkg.channel);
        if (!channelFile.renameTo(targetFolder)) {
            gurdDir.getAbsolutePath();
            throw new RuntimeException("");
        }

        // The package file is deleted only when the cache setting asks for it.
        if (GeckoCacheSettingsHolder.CONFIG.deleteZipAfterUnzip) {
            zipFile.getFile().delete();
        }

        return continuation.proceed(p);
    }
}
