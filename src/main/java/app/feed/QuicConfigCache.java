/*
 * Persists AltSvcManager's per-host health map to scfg_info.bin in a quic_client folder and
 * restores it when the singleton is built. The constructor does this setup only in the main
 * process. When TtnetConfig is loaded, it reads the file at once through loadFromFile, which
 * passes each record to parseEntry to rebuild HostHealth entries. It then schedules
 * PeriodicLoadTask, which repeatedly queues SaveCacheTask to rewrite the file through
 * writeEntries. When TtnetConfig is not loaded, the file is deleted, either directly or through
 * DelayedCleanupTask. Load outcomes go into the shared CacheStats.
 */
package app.feed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.frameworks.baselib.network.http.util.ProcessUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class QuicConfigCache {
    /**
     * Resolved once by getCacheDir and then reused. It is volatile so the cached value is visible
     * across threads.
     */
    public volatile File cacheDir;
    /**
     * Set by getCacheFile only after the file exists or has been created. It stays null after an
     * IOException, so the next call tries again.
     */
    public volatile File cacheFile;
    public final Context context;
    public final CacheStats stats;
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    public static volatile QuicConfigCache instance;

    public QuicConfigCache() {
        this.stats = new CacheStats();
        this.context = AppContextHolder.context;
        // Loading, scheduling and deletion happen here only when the process flag reports the main
        // process.
        if (ProcessUtils.isMainProcessByProcessFlag(this.context)) {
            TtnetConfig appConfig = TtnetConfig.getInstance();
            if (!appConfig.loaded.get()) {
                // Config not loaded: the file is removed after a delay through DelayedCleanupTask
                // when the client config is enabled, and otherwise at once on this thread.
                if (NetClientManager.config.isEnabled()) {
                    ExecutorTypePoolExecutor.getInstance(ExecutorType.NETWORK).schedule2(new DelayedCleanupTask(this));
                } else {
                    deleteCacheFile();
                }
            } else {
                // Runs inside the constructor, so the first caller of getInstance waits for the
                // file read while holding the class lock.
                loadFromFile();
                // The same value serves as both initial delay and period. For example, a
                // repeatSaveInterval of 30 gives 30000 for both.
                long interval = ((long) (TtnetConfig.getInstance().repeatSaveInterval.get() * 1000));
                ExecutorTypePoolExecutor.getInstance(ExecutorType.NETWORK).schedule2(new PeriodicLoadTask(this, interval, interval));
            }
        }
    }

    // Reads a big-endian int from the first four bytes.
    public static int readInt(byte[] bytes) {
        int index = 0;
        int value = 0;
        do {
            // Shifts the value left by one byte and ORs in the next unsigned byte, so bytes
            // 0,0,1,2 give 258. The array must hold at least four bytes.
            value = value << 8 | (bytes[index] & 255);
            index++;
        } while (index < 4);
        return value;
    }

    public static QuicConfigCache getInstance() {
        // Double-checked: the unlocked test skips the lock once an instance exists, and the second
        // test stops two racing callers from each building one.
        if (instance == null) {
            synchronized (QuicConfigCache.class) {
                if (instance == null) {
                    instance = new QuicConfigCache();
                }
            }
        }
        return instance;
    }

    // Layout: state byte, entry count byte, then per entry a length-prefixed key and a length-prefixed value.
    public static void writeEntries(FileOutputStream fileOutputStream) throws IOException {
        // When TtnetConfig is not loaded, nothing is written and the stream is left empty.
        TtnetConfig appConfig = TtnetConfig.getInstance();
        if (appConfig.loaded.get()) {
            ConcurrentHashMap<HostKey, HostHealth> map = AltSvcManager.getInstance().hostHealth;
            int state = CacheFileState.BROKEN.code;
            fileOutputStream.write(state);
            // The count has to fit in one byte, so it is capped at 255.
            int min = Math.min(map.size(), 255);
            fileOutputStream.write(min);
            for (Map.Entry<HostKey, HostHealth> entry : map.entrySet()) {
                HostKey key = entry.getKey();
                if (!(key == null || TextUtils.isEmpty(key.scheme) || TextUtils.isEmpty(key.host))) {
                    HostHealth value = entry.getValue();
                    if (value != null) {
                        // Key text is scheme_host_port, for example https_example.com_443, which
                        // parseEntry splits back into three parts.
                        String keyString = key.scheme + "_" + key.host + "_" + key.port;
                        StringBuilder reasons = new StringBuilder();
                        Iterator<Integer> iterator = value.codes.iterator();
                        while (iterator.hasNext()) {
                            reasons.append(iterator.next().intValue());
                            reasons.append(",");
                        }
                        StringBuilder errors = new StringBuilder();
                        for (AltSvcProbeResult error : value.probeResults) {
                            if (error != null) {
                                errors.append(error.statusCode);
                                errors.append(",");
                            }
                        }
                        // The value is failCount|brokenUntil|codes|statusCodes with
                        // comma-separated lists. The trailing comma is cut, and an empty list is
                        // written as a lone comma so that no field is empty. For example, count 2,
                        // until 5000, codes 3 and 7 and no probe results give 2|5000|3,7|, which
                        // splits into the four fields parseEntry requires. An empty last field
                        // would be dropped by split and fail that check.
                        byte[] bytes = (value.failCount.get() + "|" + value.brokenUntil.get() + "|" + (reasons.length() > 0 ? reasons.substring(0, reasons.lastIndexOf(",")) : ",") + "|" + (errors.length() > 0 ? errors.substring(0, errors.lastIndexOf(",")) : ",")).getBytes();
                        if (!TextUtils.isEmpty(keyString) && bytes != null) {
                            // Each length is written as four big-endian bytes by toBytes, which is
                            // the format readInt expects in loadFromFile.
                            fileOutputStream.write(toBytes(keyString.length()));
                            fileOutputStream.write(keyString.getBytes());
                            fileOutputStream.write(toBytes(bytes.length));
                            fileOutputStream.write(bytes);
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebuilds one HostHealth from a key and value written by writeEntries and puts it into
     * AltSvcManager's map under the rebuilt key. Returns false for an empty key, a state other
     * than BROKEN, a key without exactly three underscore parts (so a host containing an
     * underscore is rejected), or a value without exactly four pipe fields. A non-numeric port,
     * count, time or list item throws NumberFormatException, which the catch in loadFromFile
     * handles.
     */
    public static boolean parseEntry(String key, byte[] data, int state) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        if (state != CacheFileState.BROKEN.code) {
            return false;
        }
        String[] keyParts = key.split("_");
        if (keyParts == null || keyParts.length != BrokenKeyPart.MAX.index) {
            return false;
        }
        String[] fields = new String(data).split("\\|");
        if (fields == null || fields.length != BrokenInfoField.MAX.index) {
            return false;
        }
        String scheme = keyParts[BrokenKeyPart.SCHEME.index];
        String host = keyParts[BrokenKeyPart.HOST.index];
        int port = Integer.parseInt(keyParts[BrokenKeyPart.PORT.index]);
        HostKey hostKey = new HostKey(scheme, host, port);
        String count = fields[BrokenInfoField.BROKEN_COUNT.index];
        String expireTime = fields[BrokenInfoField.EXPIRE_TIME.index];
        String reasons = fields[BrokenInfoField.BROKEN_REASONS.index];
        String errors = fields[BrokenInfoField.DETECT_ERRORS.index];
        HostHealth hostHealth = new HostHealth();
        hostHealth.failCount.set(Integer.parseInt(count));
        hostHealth.brokenUntil.set(Long.parseLong(expireTime));
        if (!TextUtils.isEmpty(reasons)) {
            // Empty pieces, such as those from the lone comma writeEntries uses for an empty list,
            // are skipped.
            for (String reason : reasons.split(",")) {
                if (!TextUtils.isEmpty(reason)) {
                    hostHealth.codes.add(Integer.valueOf(Integer.parseInt(reason)));
                }
            }
        }
        if (!TextUtils.isEmpty(errors)) {
            for (String error : errors.split(",")) {
                if (!TextUtils.isEmpty(error)) {
                    AltSvcProbeResult detectError = new AltSvcProbeResult();
                    detectError.statusCode = Integer.parseInt(error);
                    hostHealth.probeResults.add(detectError);
                }
            }
        }
        AltSvcManager.getInstance().hostHealth.put(hostKey, hostHealth);
        return true;
    }

    public static byte[] toBytes(int i) {
        // Big-endian, the reverse of readInt: 258 becomes 0,0,1,2.
        return new byte[]{(byte) (i >> 24), (byte) (i >> 16), (byte) (i >> 8), (byte) i};
    }

    /**
     * Reads blocks, each a state byte and a count byte followed by that many records, until fewer
     * than two header bytes remain. An empty or newly created file therefore loads as a success
     * with state NONE.
     */
    private void loadFromFile() {
        long startTime = SystemClock.elapsedRealtime();
        File file = getCacheFile();
        if (file == null) {
            return;
        }
        int fileState = CacheFileState.NONE.code;
        FileInputStream fileInputStream = null;
        boolean success;
        try {
            fileInputStream = new FileInputStream(file);
            byte[] header = new byte[2];
            success = true;
            loop:
            while (fileInputStream.read(header) == 2) {
                fileState = header[0] & 255;
                int count = header[1] & 255;
                if (fileState == CacheFileState.BROKEN.code) {
                    // A BROKEN block marks AltSvcManager as initialized before its records are
                    // parsed, even if those records later fail.
                    AltSvcManager.getInstance().initialized.set(true);
                }
                if (count < 0) {
                    success = false;
                    break;
                }
                int index = 0;
                while (index < count) {
                    byte[] lengthBytes = new byte[4];
                    // Any short read of a length, key or value sets success to false and leaves
                    // both loops, and the file is deleted below.
                    if (fileInputStream.read(lengthBytes) == 4) {
                        int keyLength = readInt(lengthBytes);
                        byte[] keyBytes = new byte[keyLength];
                        if (fileInputStream.read(keyBytes) == keyLength && fileInputStream.read(lengthBytes) == 4) {
                            int valueLength = readInt(lengthBytes);
                            byte[] valueBytes = new byte[valueLength];
                            if (fileInputStream.read(valueBytes) == valueLength) {
                                // success holds the most recent parseEntry result. A rejected
                                // record does not stop the inner loop, but if the block's last
                                // record fails, the outer loop ends.
                                success = parseEntry(new String(keyBytes), valueBytes, fileState);
                                index++;
                                continue;
                            }
                        }
                    }
                    success = false;
                    break loop;
                }
                if (!success) {
                    break;
                }
            }
            // The file length is recorded whenever the loop finishes without throwing.
            this.stats.fileSize.set(file.length());
        } catch (Throwable th) {
            this.stats.error = th;
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                file.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.stats.loaded.set(false);
            this.stats.status.set(fileState);
            this.stats.loadDuration.set(SystemClock.elapsedRealtime() - startTime);
            return;
        }
        try {
            fileInputStream.close();
            // A file that failed to parse is deleted so that the next start does not read it
            // again.
            if (!success) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.stats.loaded.set(success);
        this.stats.status.set(fileState);
        // loadDuration is measured with elapsedRealtime, in milliseconds.
        this.stats.loadDuration.set(SystemClock.elapsedRealtime() - startTime);
    }

    private synchronized File getCacheDir() {
        if (this.cacheDir != null) {
            return this.cacheDir;
        }
        Context appContext = this.context;
        // The shared CacheDirHolder directory is used only when it is set and marked resolved.
        // Otherwise it is replaced by the context's files directory.
        if (CacheDirHolder.dir == null || !CacheDirHolder.resolved) {
            CacheDirHolder.dir = appContext.getFilesDir();
        }
        File filesDir = CacheDirHolder.dir;
        File dir = new File(filesDir, "quic_client");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        this.cacheDir = dir;
        return this.cacheDir;
    }

    /**
     * Deletes scfg_info.bin by path without clearing cacheFile, so a later save through the cached
     * File recreates the file when its output stream opens. Errors are ignored.
     */
    public final void deleteCacheFile() {
        try {
            File dir = getCacheDir();
            File file = new File(dir, "scfg_info.bin");
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Shares this instance's lock with getCacheDir, so concurrent callers get one File. A missing
     * file is created empty, and loadFromFile then reads it as an empty cache. On IOException, the
     * error goes into stats and null is returned.
     */
    public final synchronized File getCacheFile() {
        if (this.cacheFile != null) {
            return this.cacheFile;
        }
        try {
            File dir = getCacheDir();
            File file = new File(dir, "scfg_info.bin");
            if (!file.exists()) {
                file.createNewFile();
            }
            this.cacheFile = file;
        } catch (IOException e) {
            this.stats.error = e;
            e.printStackTrace();
        }
        return this.cacheFile;
    }
}
