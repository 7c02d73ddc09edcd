// Stand-in for the outside crash SDK (Npth): a file cache of the session's values (session id,
// device id, channel, user id, version), one small file each in the cache folder, so a later
// process can read them back. Names are the shrunk ones the callers use; the long argument of
// the readers is ignored.
package com.bytedance.crash.monitor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class CacheManager {
    /** The cache folder. */
    public final File L;

    /** One cached value, kept in a file of its name. */
    public static final class Entry {
        public void update(File dir, String name, String value) {
            write(dir, name, value);
        }
    }

    private static final Entry ENTRY = new Entry();

    public CacheManager(File dir) {
        this.L = dir;
    }

    public CacheManager(File dir, String sessionId) {
        this.L = dir;
    }

    public Entry L(String name) {
        return ENTRY;
    }

    /** Stores the session id. */
    public void LB(String sessionId) {
        write(L, ".sid", sessionId);
    }

    /** Stores the version code, launch time, update time and version name. */
    public void L(long versionCode, long launchTime, long updateTime, String versionName) {
        write(L, ".ver", versionCode + "\n" + launchTime + "\n" + updateTime + "\n" + versionName);
    }

    /** The device id. */
    public String L(long unused) {
        return read(L, ".did");
    }

    /** The session id. */
    public String LB(long unused) {
        return read(L, ".sid");
    }

    /** The channel. */
    public String LC(long unused) {
        return read(L, ".chn");
    }

    /** The user id; 0 when none is cached. */
    public long LBL(long unused) {
        String s = read(L, ".uid");
        if (s == null) {
            return 0L;
        }
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /**
     * The version snapshot. Its type is the app's own session class, which this library cannot
     * make, so no snapshot is handed out and callers fall back to their defaults.
     */
    public <T> T LCC(long unused) {
        return null;
    }

    private static void write(File dir, String name, String value) {
        if (dir == null || value == null) {
            return;
        }
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // the cache is best effort
        }
    }

    private static String read(File dir, String name) {
        if (dir == null) {
            return null;
        }
        File file = new File(dir, name);
        if (!file.isFile()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            while (off < data.length) {
                int n = in.read(data, off, data.length - off);
                if (n < 0) {
                    break;
                }
                off += n;
            }
            return new String(data, 0, off, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
