/*
 * Applies a byte-level diff for an update package, then resumes the pipeline with the same input
 * pair. The downloaded file must start with an 8-byte BYTEDIFF magic and a version byte of 0 or 1.
 * A PatchContext is then pointed at the previous version's res directory, a fresh res directory
 * beside the downloaded file, and the file itself. Failures surface as PatchErrorException codes,
 * and the downloaded file is deleted whether or not patching succeeds.
 */
package app.feed;

import android.util.Pair;

import com.bytedance.geckox.model.UpdatePackage;

import java.io.File;
import java.io.RandomAccessFile;

public class BytediffApplyStep extends PipelineStep {
    public static Object applyBytePatch(PipelineChain<Pair<LocalPackage, UpdatePackage>> continuation, Pair<LocalPackage, UpdatePackage> pair) {
        LocalPackage localPackage = (LocalPackage) pair.first;
        File file = localPackage.getFile();
        // The package is prepared and closed before its file is reopened directly by path through
        // a RandomAccessFile below.
        localPackage.prepare();
        localPackage.close();
        File parentFile = file.getParentFile().getParentFile();
        // Example: for a file at A/7/pkg with localVersion 6, the base directory is A/6/res and
        // the output directory is A/7/res.
        File file2 = new File(parentFile, ((UpdatePackage) pair.second).localVersion + File.separator + "res");
        File parentFile2 = file.getParentFile();
        File file3 = new File(parentFile2, "res");
        CreativeToolFileUtils.deleteDirectory(file3);
        try {
            PatchContext patchContext = new PatchContext();
            // The base must be an existing directory, the downloaded file must exist and not be a
            // directory, and the output path must not be a regular file; each violation raises
            // code 1000.
            if (!file2.exists() || file2.isFile()) {
                file2.getPath();
                throw new PatchErrorException(1000);
            } else if (!file.exists() || file.isDirectory()) {
                file.getPath();
                throw new PatchErrorException(1000);
            } else if (file3.exists() && file3.isFile()) {
                file3.getPath();
                throw new PatchErrorException(1000);
            } else if (!file3.exists() || !file3.isDirectory() || CreativeToolFileUtils.deleteDirectory(file3)) {
                patchContext.patchFile = file2;
                patchContext.outputDir = file3;
                patchContext.sourceFile = file;
                try {
                    patchContext.raf = new RandomAccessFile(patchContext.sourceFile, "rw");
                    // Header: 8-byte "BYTEDIFF" magic followed by a one-byte format version.
                    byte[] bArr = new byte[8];
                    patchContext.raf.readFully(bArr);
                    if ("BYTEDIFF".equals(new String(bArr))) {
                        byte readByte = patchContext.raf.readByte();
                        // Version 1 passes this check, but no diff is applied for it below.
                        if (readByte > 1 || readByte < 0) {
                            throw new PatchErrorException(1005);
                        }
                        patchContext.version = readByte;
                        patchContext.readHeader();
                        patchContext.message = "";
                        if (readByte == 0) {
                            patchContext.applyDiff(patchContext.patchFile);
                        }
                    } else {
                        new String(bArr);
                        throw new PatchErrorException(1005);
                    }
                } catch (PatchErrorException e) {
                    throw e;
                } catch (Exception e2) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(patchContext.message).append(e2.getMessage());
                    throw new PatchErrorException(1099);
                } finally {
                    StreamCloser.close(patchContext.raf);
                }
            } else {
                file3.getPath();
                throw new PatchErrorException(1000);
            }
        } catch (Exception e3) {
            throw e3;
        } finally {
            file.delete();
        }
        return continuation.resume(pair);
    }

    @Override
    public final Object process(PipelineChain continuation, Object obj) {
        return applyBytePatch(continuation, (Pair) obj);
    }

    @Override
    public final void setup(Object... objArr) {
        super.setup(objArr);
    }
}
