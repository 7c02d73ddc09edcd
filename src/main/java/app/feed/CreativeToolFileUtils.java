/*
 * Static helpers for the creative tool's files: stream copying, recursive deletion, size and
 * content checks, and the path layout of drafts. Each draft lives in draftDir under its creation
 * id, and getDraftDir is the root the other draft getters extend, creating subfolders such as
 * compile, cover, sticker, parallel or frame_extract/<type> with mkdirs before returning a path.
 * The static initializer fixes the root folders, opens the key-value repository and takes the
 * music workspace. deleteDraft removes a draft's files and then its hashed path.
 */
package app.feed;

import android.os.Build;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public final class CreativeToolFileUtils {
    /**
     * Copies input to output in chunks of up to 1024 bytes and returns the byte total, so a
     * 2500-byte input returns 2500 however the reads split. Neither stream is closed; the caller
     * owns both.
     */
    public static long copyStream(InputStream input, OutputStream output) throws IOException {
        long totalSize = 0;
        BufferedInputStream bufferedInput = new BufferedInputStream(input);
        BufferedOutputStream bufferedOutput = new BufferedOutputStream(output);
        byte[] buffer = new byte[1024];
        while (true) {
            int length = bufferedInput.read(buffer);
            if (length == -1) {
                break;
            }
            totalSize += length;
            bufferedOutput.write(buffer, 0, length);
        }
        // Without this flush, bytes still held in the BufferedOutputStream would never reach
        // output, since it is never closed here.
        bufferedOutput.flush();
        return totalSize;
    }

    /**
     * Null and missing files count as already deleted and give true; otherwise the result is that
     * of deleteRecursively.
     */
    public static boolean deleteFileSafely(File file) {
        if (file == null) {
            return true;
        }
        if (file.exists()) {
            android.os.Process.myPid();
            Thread.currentThread().toString();
            file.getAbsolutePath();
            return deleteRecursively(file);
        }
        return true;
    }

    /**
     * Tees the input: each chunk goes both to output and to an in-memory buffer, whose bytes are
     * returned decoded as UTF-8. The whole content is held in memory. Only that buffer is closed;
     * input and output stay open.
     */
    public static String copyAndReadString(InputStream input, OutputStream output) throws IOException {
        BufferedInputStream bufferedInput = new BufferedInputStream(input);
        BufferedOutputStream bufferedOutput = new BufferedOutputStream(output);
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try {
            byte[] data = new byte[1024];
            while (true) {
                int length = bufferedInput.read(data);
                if (length == -1) {
                    break;
                }
                bufferedOutput.write(data, 0, length);
                buffer.write(data, 0, length);
            }
            bufferedOutput.flush();
            buffer.flush();
            return buffer.toString(StandardCharsets.UTF_8.name());
        } finally {
            buffer.close();
        }
    }

    /**
     * Deletes depth first and stops at the first child that cannot be deleted, returning false and
     * leaving the remaining children and the folder in place. A plain file goes straight to
     * delete.
     */
    public static boolean deleteDirectory(File dir) {
        if (dir.isDirectory()) {
            String[] children = dir.list();
            int i = 0;
            while (i < children.length) {
                boolean success = deleteDirectory(new File(dir, children[i]));
                if (success) {
                    i++;
                } else {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    /**
     * Sums file lengths recursively. A plain file returns its own length, and a folder that
     * listFiles cannot read adds nothing. Below API level 23 the result is 0 without touching the
     * disk.
     */
    public static long getDirSize(File dir) {
        if (Build.VERSION.SDK_INT < 23) {
            return 0L;
        }
        long size = 0;
        if (dir.isFile()) {
            return dir.length();
        }
        File[] fileList = dir.listFiles();
        if (fileList != null) {
            for (File entry : fileList) {
                size += getDirSize(entry);
            }
        }
        return size;
    }

    /**
     * Returns if a folder already exists and throws if a plain file has the name. Otherwise it
     * creates the folder and any missing parents, throwing when mkdirs fails.
     */
    public static void ensureDirectory(File dir) {
        if (dir.exists()) {
            if (!dir.isFile()) {
                return;
            }
            throw new RuntimeException("");
        }
        boolean created = dir.mkdirs();
        if (!created) {
            dir.getPath();
            throw new RuntimeException("");
        }
    }

    // Returns true when five sampled chunks of the file consist of zero bytes only.
    public static boolean checkFileSamples(File file) {
        if (!file.exists()) {
            return false;
        }
        long size = file.length();
        if (size <= 0) {
            return false;
        }
        // Example: a 100000-byte file gives chunkSize 25000, so sampleSize stays 1024. A 1000-byte
        // file gives chunkSize 250, so 1024 shrinks to 256 and then to 64.
        int sampleSize = 1024;
        long chunkSize = size / 4;
        // Shrink the sample until it fits into a quarter of the file
        while (sampleSize > chunkSize) {
            sampleSize /= 4;
        }
        // Files under 4 bytes give chunkSize 0, which drives sampleSize through 1024, 256, 64, 16,
        // 4, 1 to 0, so they are never reported as zero-filled.
        if (sampleSize == 0) {
            return false;
        }
        byte[] expected = new byte[sampleSize];
        byte[] actual = new byte[sampleSize];
        // The base offsets are the starts of the four quarters plus a point one sample before the
        // end. Each round adds a random delta to the first four and subtracts it from the last.
        long[] offsets = new long[]{0, chunkSize, 2 * chunkSize, 3 * chunkSize, size - 1 - sampleSize};
        // The fixed seed makes the sample positions the same on each call for files of the same
        // size, so the result is deterministic.
        Random random = new Random(1);
        int rangeSize;
        // nextInt takes an int bound, so chunks of Integer.MAX_VALUE bytes or more cap the random
        // range there.
        if (chunkSize < Integer.MAX_VALUE) {
            rangeSize = (int) chunkSize;
            if (rangeSize <= 0) {
                return false;
            }
        } else {
            rangeSize = Integer.MAX_VALUE;
        }
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(file, "r");
            int matchCount = 0;
            for (int round = 0; round < 5; round++) {
                int randomDelta = random.nextInt(rangeSize);
                long currentOffset;
                if (round == 4) {
                    currentOffset = offsets[round] > ((long) randomDelta) ? offsets[round] - randomDelta : offsets[round];
                } else {
                    currentOffset = offsets[round] + randomDelta;
                }
                if (currentOffset < 0) {
                    currentOffset = 0;
                }
                // Clamping keeps each read inside the file. With size 1000 and sampleSize 64, the
                // last start is 1000 - 64 - 1 = 935, so the fourth offset 750 + 240 = 990 becomes
                // 935.
                long lastOffset = size - sampleSize - 1;
                if (currentOffset > lastOffset) {
                    currentOffset = lastOffset;
                }
                offsets[round] = currentOffset;
                raf.seek(currentOffset);
                raf.read(actual);
                if (Arrays.equals(actual, expected)) {
                    matchCount++;
                }
            }
            // True only when all five samples are zero bytes; an IOException gives false.
            return matchCount == 5;
        } catch (IOException e) {
            file.getAbsolutePath();
            return false;
        } finally {
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e) {
                    file.getAbsolutePath();
                }
            }
        }
    }

    /**
     * Reads the whole file as UTF-8 one character at a time and closes the reader on success. On
     * any failure it closes the reader quietly and rethrows.
     */
    public static String readTextFile(File file) throws IOException {
        InputStreamReader inputStreamReader = null;
        try {
            FileInputStream fileInputStream = new FileInputStream(file);
            inputStreamReader = new InputStreamReader(fileInputStream, "utf-8");
            StringBuffer buffer = new StringBuffer();
            while (true) {
                int result = inputStreamReader.read();
                if (result != -1) {
                    buffer.append((char) result);
                } else {
                    String resultStr = buffer.toString();
                    try {
                        inputStreamReader.close();
                    } catch (IOException ignored) {
                    }
                    return resultStr;
                }
            }
        } catch (Throwable th) {
            StreamCloser.closeQuietly(inputStreamReader);
            throw th;
        }
    }

    /**
     * Only an existing file named template.js is checked; a missing file or any other name passes.
     * It throws when the file is under 4 bytes, and returns normally as soon as one of the first
     * four bytes is non-zero.
     */
    public static void checkTemplateFile(File file) throws IOException {
        if (!file.exists()) {
            return;
        }
        if (!file.getName().equals("template.js")) {
            return;
        }
        if (file.length() < 4) {
            file.getName();
            throw new RuntimeException("");
        }
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(file, "r");
            int i = 0;
            // Fails when the first four bytes are all zero
            while (raf.readByte() == 0) {
                // Example: bytes 00 00 41 leave the loop at the third byte, while 00 00 00 00
                // reach next = 4 and throw.
                int next = i + 1;
                if (next < 4) {
                    i = next;
                } else {
                    file.getName();
                    throw new RuntimeException("");
                }
            }
            try {
                raf.close();
            } catch (IOException ignored) {
            }
        } catch (Throwable th) {
            StreamCloser.closeQuietly(raf);
            throw th;
        }
    }

    /**
     * Returns only the folders directly inside parent, or null when listFiles cannot list it.
     */
    public static File[] listSubDirs(File parent) {
        return parent.listFiles(new SubDirFileFilter());
    }

    /**
     * Deletes children before the file itself, and null or missing files count as deleted. After
     * the first failed child no more children are tried, and the method returns false without
     * deleting the folder. A folder whose listFiles gives null still gets a delete attempt on
     * itself.
     */
    public static boolean deleteRecursively(File file) {
        if (file == null) {
            return true;
        }
        if (file.exists()) {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (files != null) {
                    boolean success = true;
                    for (File child : files) {
                        if (success) {
                            success = deleteRecursively(child);
                        } else {
                            success = false;
                        }
                    }
                    if (!success) {
                        return false;
                    }
                }
            }
            boolean deleted = file.delete();
            if (!deleted) {
                return false;
            }
            return true;
        } else {
            return true;
        }
    }

    /**
     * Root of all drafts. getDraftDir appends the creation id and a separator to it.
     */
    public static final String draftDir;
    public static final String toolsShareDir;
    /**
     * Folder for the .mp4 names built by getMp4Path.
     */
    public static final String duetDir;
    /**
     * Folder for the .aac names built by getAacPath.
     */
    public static final String originSoundDir;
    /**
     * Key-value repository that stores the id under key_last_need_delete_draft_id.
     */
    public static final Keva creativeRepo;
    /**
     * Filled by registerPath. getRegisteredPaths exposes it only as an unmodifiable view.
     */
    public static final ArrayList<String> pathRegistry;
    /**
     * Music folder from MusicPathUtils.ensureMusicDir, used as the base of getBeatsJsonPath.
     */
    public static final String workspaceId;

    /**
     * Returns the cached files folder while CacheDirHolder marks it valid. Otherwise it asks the
     * context and stores the answer in CacheDirHolder.filesDir.
     */
    public static final File getFilesDirectory(android.content.Context context) {
        File result;

        if (CacheDirHolder.filesDir != null && CacheDirHolder.valid) {
            result = CacheDirHolder.filesDir;
        } else {
            // Not cached - fetch and cache
            result = context.getFilesDir();
            CacheDirHolder.filesDir = result;
        }

        return result;
    }

    /**
     * Gives an empty string when nothing was stored; setLastDeleteDraftId writes the same key.
     */
    public static String getLastDeleteDraftId() {
        return creativeRepo.getString("key_last_need_delete_draft_id", "");
    }

    /**
     * JPEG and every format not named in a case fall back to .jpeg.
     */
    public static String getImageExtension(ImageFormat format) {
        String ext;
        switch (format) {
            case PNG:
                ext = ".png";
                break;
            case WEBP:
                ext = ".webp";
                break;
            case JPEG:
            default:
                ext = ".jpeg";
                break;
        }

        return ext;
    }

    /**
     * Creates the beats folder under workspaceId and music_beats, then names the file by
     * Md5Utils.md5 of the url plus .json, so the same url and beats name give the same path.
     */
    public static String getBeatsJsonPath(String beatsName, String url) {
        String musicDir = PathPrefixProvider.withTrailingSeparator(workspaceId);
        String subDir = PathPrefixProvider.withTrailingSeparator("music_beats");

        File beatsDir = new File(musicDir + subDir + beatsName);
        beatsDir.mkdirs();

        String dirPath = PathPrefixProvider.withTrailingSeparator(beatsDir.getAbsolutePath());
        String fileName = Md5Utils.md5(url);
        String beatsPath = dirPath + fileName + ".json";

        return beatsPath;
    }

    /**
     * The name joins draftId, -ultralite-, type and the format's extension. For example, draftId
     * d1, type t and PNG give d1-ultralite-t.png in the compile folder.
     */
    public static String getUltraLiteOutputPath(String draftId, String type, ImageFormat format) {
        File cacheDir = getCompileDir(draftId);
        String extension = getImageExtension(format);
        String directory = PathPrefixProvider.withTrailingSeparator(cacheDir.getAbsolutePath());
        return directory + draftId + "-ultralite-" + type + extension;
    }

    /**
     * Builds one path per index from 0 to count - 1. For example, draft d1 with count 2 and JPEG
     * gives d1_0_watermark.jpeg and d1_1_watermark.jpeg; a count of 0 or less gives an empty list.
     */
    public static List<String> getWatermarkPaths(String draftId, int count, ImageFormat format) {
        File compileDir = getCompileDir(draftId);

        List<String> watermarkPaths = new ArrayList<>();
        String extension = getImageExtension(format);
        int i = 0;
        while (i < count) {
            String basePath = PathPrefixProvider.withTrailingSeparator(compileDir.getAbsolutePath());
            String fileName = draftId + "_" + i + "_watermark" + extension;
            String fullPath = basePath + fileName;
            watermarkPaths.add(fullPath);
            i++;
        }
        return watermarkPaths;
    }

    public static void setLastDeleteDraftId(String str) {
        creativeRepo.storeString("key_last_need_delete_draft_id", str);
    }

    public static void deleteDraft(String creationId, List<String> excludePatterns) {
        // An empty id returns at once, because getDraftDir would then point at the root holding
        // every draft.
        if (creationId.length() == 0) {
            return;
        }

        String draftDir = getDraftDir(creationId);

        LevelFilteredLogger.d("CreativeFileProvider", "deleteDraft, creationId: " + creationId + ", draftDir: " + draftDir);

        if (PublishPlayLocalFileFeatureFlags.isEnabled()) {
            // Delete files matching no pattern, but keep compile and parallel outputs that aren't watermarked
            File dir = new File(draftDir);
            ArrayList<File> files = new ArrayList<>();
            PathPrefixProvider.collectFiles(dir, files);
            for (File f : files) {
                // Example with no patterns: a file under compile named x.mp4 is kept, one named
                // x_watermark.png is deleted, and one under cover is deleted.
                if (excludePatterns.stream().noneMatch(pattern -> CharSequenceSearchUtils.containsText(f.getAbsolutePath(), pattern, false))
                        && (CharSequenceSearchUtils.containsText(f.getAbsolutePath(), "watermark", false)
                        || (!CharSequenceSearchUtils.containsText(f.getAbsolutePath(), "compile", false)
                        && !CharSequenceSearchUtils.containsText(f.getAbsolutePath(), "parallel", false)))) {
                    f.delete();
                }
            }
        } else {
            // Delete all files except those matching exclusion patterns
            if (excludePatterns.isEmpty()) {
                deleteRecursively(new File(draftDir));
            } else {
                File dir = new File(draftDir);
                ArrayList<File> files = new ArrayList<>();
                PathPrefixProvider.collectFiles(dir, files);
                for (File f : files) {
                    if (excludePatterns.stream().noneMatch(pattern -> CharSequenceSearchUtils.containsText(f.getAbsolutePath(), pattern, false))) {
                        f.delete();
                    }
                }
            }
        }

        // This runs in both branches, so the hashed folder is removed even when the flagged branch
        // kept some files.
        String hashedPath = getHashedDraftPath(creationId);

        File hashedDir = new File(hashedPath);
        deleteRecursively(hashedDir);
    }

    /**
     * Builds the effect folder under the app's files folder and calls mkdirs on each call; an
     * existing folder is left as it is.
     */
    public static String getEffectDir() {
        String filesPath = getFilesDirectory(PlayerKitAppContext.application).getAbsolutePath();
        String withSlash = PathPrefixProvider.withTrailingSeparator(filesPath);
        String effectDir = withSlash + "effect";
        File dirFile = new File(effectDir);
        dirFile.mkdirs();
        return effectDir;
    }

    /**
     * ext gets a leading dot when it lacks one, and null means no extension, so "mp4" and ".mp4"
     * both give <millis>.mp4. The name is the current time in milliseconds, so two calls in the
     * same millisecond return the same path.
     */
    public static String createImportPath(String creationId, String ext) {
        String draftDir = getDraftDir(creationId);
        String importDir = draftDir + "import";
        File dirFile = new File(importDir);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        String extension = ext == null ? "" : (ext.startsWith(".") ? ext : "."+ext);
        String directory = PathPrefixProvider.withTrailingSeparator(dirFile.getAbsolutePath());
        String timestamp = String.valueOf(System.currentTimeMillis());
        return directory + timestamp + extension;
    }

    /**
     * Creates only the shared drafts root, not the draft's own folder. The returned path ends with
     * a separator, so callers append subfolder names directly.
     */
    public static String getDraftDir(String creationId) {
        String path = draftDir;
        File dir = new File(path);
        dir.mkdirs();
        return path + creationId + File.separator;
    }

    public static String getFrameExtractPath(String creationId, String type) {
        File extractDir = getFrameExtractDir(creationId, type);
        return PathPrefixProvider.withTrailingSeparator(extractDir.getAbsolutePath());
    }

    /**
     * A view, not a copy: paths registered later show up in it.
     */
    public static List<String> getRegisteredPaths() {
        return Collections.unmodifiableList(pathRegistry);
    }

    /** The registered paths, kept when cleaning the cache. */
    public static List<String> getFileList() {
        return getRegisteredPaths();
    }

    /** The downloaded video of a duet, by aweme id. */
    public static String getDuetVideoPath(String awemeId) {
        return getMp4Path(awemeId);
    }

    /** The draft's recording directory; the caller creates it when missing. */
    public static String getRecordDir(String creationId) {
        return getDraftDir(creationId) + "record" + File.separator;
    }

    public static File getFrameExtractDir(String creationId, String type) {
        String draftDir = getDraftDir(creationId);
        String subDir = "frame_extract";
        String path = draftDir + subDir + File.separator + type;
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Creates duetDir but not the file. For example, suffix 42 gives duetDir + "42.mp4".
     */
    public static String getMp4Path(String suffix) {
        String path = duetDir;
        File dir = new File(path);
        dir.mkdirs();
        return path + suffix + ".mp4";
    }

    /**
     * Creates originSoundDir but not the file. For example, suffix 42 gives originSoundDir +
     * "42.aac".
     */
    public static String getAacPath(String suffix) {
        String path = originSoundDir;
        File dir = new File(path);
        dir.mkdirs();

        return path + suffix + ".aac";
    }

    public static String getParallelPath(String creationId) {
        String draftDir = getDraftDir(creationId);
        String directory = draftDir + "parallel";
        File dirFile = new File(directory);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }

        String outputDirectory = PathPrefixProvider.withTrailingSeparator(dirFile.getAbsolutePath());
        return outputDirectory + creationId + ".mp4";
    }

    /**
     * Shares the compile folder with getCompileVideoPath and differs only by the -watermark
     * suffix. In deleteDraft's flagged branch this file is deleted while the plain one is kept.
     */
    public static String getWatermarkVideoPath(String creationId) {
        File compileDir = getCompileDir(creationId);

        String directory = PathPrefixProvider.withTrailingSeparator(compileDir.getAbsolutePath());
        return directory + creationId + "-watermark.mp4";
    }

    public static String getCompileVideoPath(String creationId) {
        File compileDir = getCompileDir(creationId);

        String directory = PathPrefixProvider.withTrailingSeparator(compileDir.getAbsolutePath());
        return directory + creationId + ".mp4";
    }

    public static String getCoverPath(String draftName) {
        String draftDir = getDraftDir(draftName);
        String coverDir = draftDir + "cover";
        File coverFile = new File(coverDir);
        if (!coverFile.exists()) {
            coverFile.mkdirs();
        }
        String basePath = PathPrefixProvider.withTrailingSeparator(coverFile.getAbsolutePath());
        String timestamp = String.valueOf(System.currentTimeMillis());
        return basePath + timestamp + ".png";
    }

    public static String getPhotoModeCoverPath(String creationId) {
        String draftDir = getDraftDir(creationId);
        String coverDir = draftDir + "photo_mode_cover";
        File coverDirFile = new File(coverDir);
        if (!coverDirFile.exists()) {
            coverDirFile.mkdirs();
        }

        String directory = PathPrefixProvider.withTrailingSeparator(coverDirFile.getAbsolutePath());
        String timestamp = String.valueOf(System.currentTimeMillis());
        return directory + timestamp + ".png";
    }

    public static String getStickerDir(String creationId) {
        String draftDir = getDraftDir(creationId);
        String stickerDir = draftDir + "sticker";
        File stickerDirFile = new File(stickerDir);
        if (!stickerDirFile.exists()) {
            stickerDirFile.mkdirs();
        }
        return PathPrefixProvider.withTrailingSeparator(stickerDirFile.getAbsolutePath());
    }

    /** Where the text stickers are compiled to: the sticker directory, as queryTextStickers is given. */
    public static String getTextStickerPath(String creationId) {
        return getStickerDir(creationId);
    }

    public static String getAudioRecordDir(String creationId) {
        String draftDir = getDraftDir(creationId);
        String audioRecordDir = draftDir + "audio_record";
        File audioRecordDirFile = new File(audioRecordDir);
        if (!audioRecordDirFile.exists()) {
            audioRecordDirFile.mkdirs();
        }
        return PathPrefixProvider.withTrailingSeparator(audioRecordDirFile.getAbsolutePath());
    }

    public static String getMusicRecommendPath(String creationId) {
        File frameExtractDir = getFrameExtractDir(creationId, "music_recommend");
        return PathPrefixProvider.withTrailingSeparator(frameExtractDir.getAbsolutePath());
    }

    /**
     * Does not create extractDir. The name carries the current milliseconds, so frames taken in
     * the same millisecond share a path.
     */
    public static String getExtractFramePath(String extractDir) {
        return PathPrefixProvider.withTrailingSeparator(extractDir) + "extract-frame-" + System.currentTimeMillis() + ".jpg";
    }

    /**
     * Shared folder for the compile video, watermark video, ultralite output and watermark image
     * paths.
     */
    public static File getCompileDir(String creationId) {
        String draftDir = getDraftDir(creationId);
        String directory = draftDir + "compile";

        File compileDirFile = new File(directory);
        if (!compileDirFile.exists()) {
            compileDirFile.mkdirs();
        }

        return compileDirFile;
    }

    public static void registerPath(String path) {
        pathRegistry.add(path);
    }

    /**
     * Hashes twice: the md5 of filePath is appended to the files folder path, that whole path is
     * hashed again, and the result is appended to CreativeToolPaths.draftPath with no separator
     * added here. So the same id maps to a different path if the files folder changes.
     */
    public static String getHashedDraftPath(String filePath) {
        String draftsRoot = CreativeToolPaths.draftPath;

        // Get app files directory
        String filesPath = getFilesDirectory(PlayerKitAppContext.application).getAbsolutePath();

        String separator = File.separator;
        String combinedPath = filesPath + separator + Md5Utils.md5(filePath);
        String md5Hash = Md5Utils.md5(combinedPath);

        String hashedPath = draftsRoot + md5Hash;

        return hashedPath;
    }

    static {
        // The roots are computed once, at class load, from CreativeToolPaths.creativeToolPath, so
        // later changes to that value do not move them.
        draftDir = CreativeToolPaths.creativeToolPath + "draft" + File.separator;
        toolsShareDir = CreativeToolPaths.creativeToolPath + "tools_sys_share" + File.separator;
        duetDir = CreativeToolPaths.creativeToolPath + "duet" + File.separator;
        originSoundDir = CreativeToolPaths.creativeToolPath + "origin_sound" + File.separator;

        Keva repo = KevaImpl.getRepo("creative_file_repo", 0);
        creativeRepo = repo;

        ArrayList<String> activeThreads = new ArrayList<String>();
        pathRegistry = activeThreads;

        String musicWorkspace = MusicPathUtils.ensureMusicDir();
        workspaceId = musicWorkspace;
    }
}
