/*
 * Unpacks an xz-compressed tar into one template.js per name under a directory, and hands readers
 * a stream or a path to those files. Readers call getInputStream or getFilePath. When the md5 read
 * from the lynx.md5 asset differs from the one stored in the Keva repo, they start initAsync and
 * block on a per-name monitor from getFileLock until extractArchive calls notifyWaiter for that
 * name. After that a file is served only if the stored status equals 1 or the name is in
 * loadedFiles. errorCode keeps the last failure code, and timings go out through logAction and the
 * report methods.
 */
package app.feed;

import Y.ACallableS4S0100000_1;

import android.text.TextUtils;

import com.bytedance.android.sodecompress.xz.SsXzInputStream;
import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class OfflineResourceManager {
    /**
     * Shared by every instance; read here for file_status_keva_key_v2, file_path_v2 and
     * md5_lynx_keva_key_v2, with defaults 2, empty and empty.
     */
    public static final Keva repo = KevaImpl.getRepo("lynx_compress_keva", 0);
    /**
     * Last failure code written by readMd5 or extractArchive; a later failure overwrites an
     * earlier one.
     */
    public volatile int errorCode = OfflineResourceErrorDefaults.DEFAULT_ZERO;
    /**
     * Names handed to notifyWaiter, in the form name/template.js; synchronized because the
     * extraction thread adds to it while readers query it.
     */
    public final Set<String> loadedFiles = Collections.synchronizedSet(new HashSet());
    /**
     * One monitor object per file name, shared by waiting readers and notifyWaiter.
     */
    public final ConcurrentHashMap<String, Object> fileLocks = new ConcurrentHashMap<>();
    public final KevaKeys fileTracker = new KevaKeys();
    /**
     * Cache for readTemplate; empty means not yet read.
     */
    public volatile String templateContent = "";
    public volatile int md5Status = -1;
    /** Time the lego startup task took, in ms; LogStartupCost reads it when it reports. */
    public volatile long legoTaskCost;

    /**
     * Cache for readMd5, guarded by md5Lock; empty means not yet read, while a read error stores
     * the non-empty lynx_md5_file_read_error so the asset is not read again.
     */
    public volatile String md5Cache = "";
    public Object md5Lock = new Object();
    /**
     * When set, isFileReady reports every name as ready.
     */
    public volatile boolean offlineLoaded;
    public volatile long lastStartTime = -1;
    public volatile long lastEndTime = -1;

    public OfflineResourceManager(byte b) {
    }

    public static void logAction(String str) {
        // Wraps the message in a CacheTask and runs it under the prf_lynx_decompression_action
        // trace name.
        TraceRunner.runTraced("prf_lynx_decompression_action", new CacheTask(str, 2));
    }

    /**
     * putIfAbsent followed by get makes concurrent first callers for one name end up with the same
     * monitor, which the wait and notify handshake depends on; a plain put could hand two threads
     * different objects.
     */
    private final Object getFileLock(String str) {
        Object obj;
        if (this.fileLocks.containsKey(str)) {
            obj = this.fileLocks.get(str);
        } else {
            this.fileLocks.putIfAbsent(str, new Object());
            obj = this.fileLocks.get(str);
        }
        return obj;
    }

    /**
     * The name is added before notifying. A reader that takes the lock after this point sees it in
     * isFileReady and skips the wait. Every thread waiting on this name is woken.
     */
    private final void notifyWaiter(String str) {
        this.loadedFiles.add(str);
        if (this.fileLocks.containsKey(str)) {
            Object obj = this.fileLocks.get(str);
            if (obj == null) {
                return;
            }
            synchronized (obj) {
                obj.notifyAll();
                logAction("notifyThread notify: " + str);
            }
        }
    }

    /**
     * Set once per instance; the unlocked read lets later callers skip the class lock.
     */
    public volatile boolean initStarted;

    public final void initAsync() {
        if (this.initStarted) {
            return;
        }
        // The lock is on the class, so initAsync calls on different instances also queue here; the
        // second check stops two threads that both passed the first from submitting twice.
        synchronized (OfflineResourceManager.class) {
            if (!this.initStarted) {
                this.initStarted = true;
                // Submits ACallableS4S0100000_1 with this manager to the default executor, so the
                // caller returns without waiting for it.
                TaskExecutor.execute(new ACallableS4S0100000_1(this, 21), ExecutorProvider.getDefaultExecutor(), null);
            }
        }
    }

    /**
     * Writes the decompressed stream to str/offline.tar, then unpacks each file entry of that tar
     * into str/name/template.js and calls notifyWaiter for it at once, so readers of early entries
     * wake before the whole archive is done. Returns true only if every entry was written; a null
     * stream returns false without touching errorCode.
     */
    public final boolean extractArchive(InputStream inputStream, String str) {
        if (inputStream == null) {
            return false;
        }
        SsXzInputStream ssXzInputStream = null;
        FileOutputStream fileOutputStream = null;

        boolean success;
        long startIO = 0;
        boolean ioSuccess = false;
        try {
            startIO = System.currentTimeMillis();
            ssXzInputStream = new SsXzInputStream(inputStream);
            String str2 = str + File.separator + "offline.tar";
            fileOutputStream = new FileOutputStream(str2);
            byte[] bArr = new byte[32768];
            while (true) {
                int read = ssXzInputStream.read(bArr);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(bArr, 0, read);
            }
            logAction("xz cost: " + (System.currentTimeMillis() - startIO));
            File file = new File(str2);
            // The tar's own directory, which is str, becomes the root for the extracted entries.
            String parentFile = file.getParent();
            try {
                final long startUntar = System.currentTimeMillis();
                TarReader tarReader = new TarReader(new FileInputStream(file));
                tarReader.read();
                while (true) {
                    TarEntry nextEntry = tarReader.getNextEntry();

                    if (nextEntry == null) {
                        break;
                    }
                    String str3 = nextEntry.name;
                    // Directories are skipped; any other entry passes when its type flag is 0 or
                    // 48, or when its name does not end with a slash.
                    if (!nextEntry.isDirectory() && (nextEntry.typeFlag == 0 || nextEntry.typeFlag == 48 ||
                            !nextEntry.name.endsWith("/"))) {
                        if (str3 == null) {
                            str3 = "";
                        } else {
                            // A ".../<name>/template.js" entry is stored under the directory "<name>".
                            List<String> splitText = CharSequenceSearchUtils.split(str3, new String[]{File.separator});
                            try {
                                str3.length();
                                // Example: pages/home/template.js splits into pages, home and
                                // template.js and becomes home. A bare template.js has no part
                                // before it, so index -1 throws, the catch swallows it and the
                                // name stays template.js. A name not ending in template.js, such
                                // as a/b.js, is kept whole as the directory.
                                if (splitText.get(splitText.size() - 1).equals("template.js")) {
                                    str3 = splitText.get(splitText.size() - 2);
                                }
                            } catch (Exception unused) {


                            }
                        }
                        File file2 = new File(parentFile, str3);
                        file2.mkdir();
                        File file3 = new File(parentFile, str3);
                        file3.mkdir();
                        File dir = file3;
                        // Every entry is written to a file named template.js inside its directory,
                        // whatever its own file name was.
                        File file4 = new File(dir.getAbsolutePath() + File.separator + "template.js");
                        file4.createNewFile();
                        FileOutputStream fileOutputStream2 = new FileOutputStream(file4);
                        BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream2);
                        byte[] bArr2 = new byte[1024];
                        while (true) {
                            int read2 = tarReader.read(bArr2);
                            if (read2 == -1) {
                                break;
                            }
                            bufferedOutputStream.write(bArr2, 0, read2);
                        }
                        bufferedOutputStream.close();
                        // The notified name has the same form readers pass, for example
                        // home/template.js.
                        notifyWaiter(str3 + File.separator + "template.js");
                    }
                }
                tarReader.close();
                logAction("tar cost: " + (System.currentTimeMillis() - startUntar));
                ioSuccess = true;

                boolean tarSuccess = ioSuccess;

                success = tarSuccess;
            } catch (Exception e) {
                // Failures while unpacking the tar set errorCode 5 when the message contains No
                // space left on device, and 7 otherwise, including for a null or empty message.
                if (e.getMessage() == null || e.getMessage().length() == 0 ||
                        !CharSequenceSearchUtils.containsText(e.getMessage(), "No space left on device", false)) {
                    this.errorCode = 7;
                    success = false;
                } else {
                    this.errorCode = 5;
                    success = false;
                }
            }
        } catch (Throwable th) {

            // Anything the inner catch does not take, such as a failure in xz decoding or in
            // writing offline.tar, sets 5 for the same disk-full message and 6 otherwise.
            if (th.getMessage() == null || th.getMessage().length() == 0 ||
                    !CharSequenceSearchUtils.containsText(th.getMessage(), "No space left on device", false)) {
                this.errorCode = 6;
                success = false;
            } else {
                this.errorCode = 5;
                success = false;
            }
        } finally {
            // Close errors are ignored so they cannot change the returned result.
            if (ssXzInputStream != null) {
                try {
                    ssXzInputStream.close();
                } catch (Throwable th2) {

                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Throwable th2) {

                }
            }

        }
        return success;
    }

    /**
     * True for every name once offlineLoaded is set; otherwise true only for names that extraction
     * has already notified.
     */
    public final boolean isFileReady(String fileName) {
        return this.offlineLoaded || this.loadedFiles.contains(fileName);
    }

    /**
     * Blocks only when isMd5Mismatch is true; otherwise it goes straight to opening the file.
     * Returns null when the file is not marked available or cannot be opened, and in every case
     * reports the elapsed time and whether a stream was produced.
     */
    public final InputStream getInputStream(String fileName) throws InterruptedException {
        long startTime = System.currentTimeMillis();
        logAction("getInputStream, " + fileName + " start");
        if (isMd5Mismatch()) {
            initAsync();
            Object fileLock = getFileLock(fileName);
            logAction("getInputStream, " + fileName + " try lock");
            synchronized (fileLock) {
                // The check and the wait run under the same monitor that notifyWaiter takes, so a
                // notify cannot slip in between them and be missed.
                if (!isFileReady(fileName)) {
                    logAction("getInputStream, " + fileName + " lock wait");
                    // An interrupt ends the wait, and the InterruptedException goes to the caller.
                    fileLock.wait();
                }
            }
        }
        InputStream inputStream = null;
        // The default 2 applies when the status key was never written; either a stored status of 1
        // or this name having been extracted allows the open.
        if (repo.getInt("file_status_keva_key_v2", 2) == 1 || this.loadedFiles.contains(fileName)) {
            try {
                // Example: a stored root R and the name home/template.js give R/home/template.js.
                String str = repo.getString("file_path_v2", "") + File.separator + fileName;
                inputStream = new FileInputStream(str);
            } catch (Exception unused) {


            }
        }
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        reportDecompression(currentTimeMillis);
        reportInputStreamResult(inputStream);
        StringBuilder sb = new StringBuilder();
        sb.append("getInputStream, ");
        sb.append(fileName);
        sb.append(' ');
        sb.append(inputStream == null ? "loadFile null" : "loadFile success");
        sb.append("  cost: ");
        sb.append(currentTimeMillis);
        logAction(sb.toString());
        return inputStream;
    }

    /**
     * True only when the bundled md5 is non-empty, is not the read-error sentinel, and differs
     * from md5_lynx_keva_key_v2, so an unreadable md5 asset never makes readers wait.
     */
    public final boolean isMd5Mismatch() {
        String readMd5 = readMd5();
        String string = repo.getString("md5_lynx_keva_key_v2", "");
        return (readMd5 == null || readMd5.length() == 0 || TextUtils.equals("lynx_md5_file_read_error", readMd5) ||
                TextUtils.equals(string, readMd5)) ? false :
                true;
    }

    /**
     * Double-checked: the unlocked look at the volatile cache skips the lock once a value is set,
     * and the second look inside md5Lock keeps two threads from both reading the asset. The lines
     * of lynx.md5 are joined with no separator.
     */
    public final String readMd5() {
        CharSequence charSequence = this.md5Cache;
        if (charSequence == null || charSequence.length() == 0) {
            synchronized (this.md5Lock) {
                CharSequence charSequence2 = this.md5Cache;
                if (charSequence2 == null || charSequence2.length() == 0) {
                    BufferedReader bufferedReader = null;
                    try {
                        BufferedReader bufferedReader2 = new BufferedReader(new InputStreamReader(PlayerKitAppContext.application.getAssets().open("lynx.md5")));
                        try {
                            StringBuffer stringBuffer = new StringBuffer();
                            while (true) {
                                String readLine = bufferedReader2.readLine();
                                if (readLine == null) {
                                    break;
                                }
                                stringBuffer.append(readLine);
                            }
                            this.md5Cache = stringBuffer.toString();
                            CharSequence charSequence3 = this.md5Cache;
                            // An empty asset sets errorCode 4 but leaves the cache empty, so the
                            // next call reads the asset again.
                            if (charSequence3 == null || charSequence3.length() == 0) {
                                this.errorCode = 4;
                            }
                            try {
                                bufferedReader2.close();
                            } catch (Exception unused) {


                            }
                        } catch (FileNotFoundException unused2) {
                            bufferedReader = bufferedReader2;
                            this.errorCode = 3;
                            this.md5Cache = "lynx_md5_file_read_error";
                            if (bufferedReader != null) {
                                try {
                                    bufferedReader.close();
                                } catch (Exception unused4) {
                                }
                            }
                        } catch (Exception unused3) {
                            bufferedReader = bufferedReader2;
                            this.md5Cache = "lynx_md5_file_read_error";
                            if (bufferedReader != null) {
                                try {
                                    bufferedReader.close();
                                } catch (Exception unused4) {
                                }
                            }
                        } catch (Throwable th) {
                            bufferedReader = bufferedReader2;
                            if (bufferedReader != null) {
                                try {
                                    bufferedReader.close();
                                } catch (Exception unused4) {


                                }
                            }
                            // Throwables that are not Exceptions are rethrown after the reader is
                            // closed.
                            throw th;
                        }
                    } catch (FileNotFoundException unused5) {
                        // A lynx.md5 that cannot be opened lands here: errorCode 3 and the
                        // sentinel, which isMd5Mismatch treats as no mismatch.
                        this.errorCode = 3;
                        this.md5Cache = "lynx_md5_file_read_error";
                        if (bufferedReader != null) {
                            try {
                                bufferedReader.close();
                            } catch (Exception unused7) {
                            }
                        }
                    } catch (Exception unused6) {
                        // Other exceptions store the sentinel without changing errorCode.
                        this.md5Cache = "lynx_md5_file_read_error";
                        if (bufferedReader != null) {
                            try {
                                bufferedReader.close();
                            } catch (Exception unused7) {
                            }
                        }
                    } catch (Throwable th2) {
                        if (bufferedReader != null) {
                            try {
                                bufferedReader.close();
                            } catch (Exception unused7) {
                            }
                        }
                        throw th2;
                    }
                }
            }
        }
        return this.md5Cache;
    }

    /**
     * Same wait and availability rules as getInputStream, but it returns the built path without
     * opening it, so whether the file exists is not checked; null means not available.
     */
    public final String getFilePath(String fileName) throws InterruptedException {
        long startTime = System.currentTimeMillis();
        logAction("getFilePath, " + fileName + " start");
        if (isMd5Mismatch()) {
            initAsync();
            Object fileLock = getFileLock(fileName);
            logAction("getFilePath, " + fileName + " try lock");
            synchronized (fileLock) {
                if (!isFileReady(fileName)) {
                    logAction("getFilePath, " + fileName + " lock wait");
                    fileLock.wait();
                }
            }
        }
        String str = null;
        if (repo.getInt("file_status_keva_key_v2", 2) == 1 || this.loadedFiles.contains(fileName)) {
            str = repo.getString("file_path_v2", "") + File.separator + fileName;
        }
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        reportDecompression(currentTimeMillis);
        reportInputStreamResult(str);
        StringBuilder sb = new StringBuilder();
        sb.append("getFilePath, ");
        sb.append(fileName);
        sb.append(' ');
        sb.append(str == null ? "loadFile null" : "loadFile success");
        sb.append("  cost: ");
        sb.append(currentTimeMillis);
        logAction(sb.toString());
        return str;
    }

    /**
     * Reads the template.txt asset once into templateContent with no lock, so concurrent first
     * callers may each read it. If reading fails midway, the streams are closed and the bytes read
     * so far are still stored. If opening fails, the cache stays empty and a later call tries
     * again.
     */
    public final String readTemplate() {
        CharSequence charSequence = this.templateContent;
        if (charSequence == null || charSequence.length() == 0) {
            try {
                InputStream openStream = PlayerKitAppContext.application.getAssets().open("template.txt");
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    byte[] bArr = new byte[1024];
                    while (true) {
                        int read = openStream.read(bArr);
                        if (read == -1) {
                            break;
                        }
                        byteArrayOutputStream.write(bArr, 0, read);
                    }
                } catch (Exception unused) {

                    try {
                        openStream.close();
                        byteArrayOutputStream.close();
                    } catch (Exception unused2) {


                    }
                }
                // Decodes the bytes with the platform default charset.
                this.templateContent = byteArrayOutputStream.toString();
            } catch (Exception unused3) {


            }
        }
        return this.templateContent;
    }

    /**
     * instanceof Object is true for any non-null value, so success is 1 when a stream or path was
     * produced and 0 for null.
     */
    public static void reportInputStreamResult(Object obj) {
        EventParams eventParams = new EventParams();
        eventParams.add("success", (obj instanceof Object) ? 1 : 0);
        AppEventLogger.logMap("prf_lynx_get_inputstream_result", eventParams.params);
    }

    public static void reportDecompression(long j) {
        // The elapsed time goes into a LogDecompressionCost task, run under the same trace name
        // that logAction uses.
        TraceRunner.runTraced("prf_lynx_decompression_action", new LogDecompressionCost(j));
    }
}
