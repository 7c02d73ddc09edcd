package app.feed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * An image disk cache: one directory, one file per encoded cache key (named by the key's SHA-1).
 */
public final class BufferedDiskCache {
    public final File directory;

    public BufferedDiskCache(File directory) {
        this.directory = directory;
    }

    public File fileFor(ImageCacheKey key) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(key.key.getBytes("UTF-8"));
            return new File(directory, String.format("%040x", new BigInteger(1, digest)) + ".cnt");
        } catch (NoSuchAlgorithmException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean hasKey(ImageCacheKey key) {
        return fileFor(key).isFile();
    }

    /** The cached file of the key, or null when it is not cached. */
    public CacheResource getResource(ImageCacheKey key) {
        File file = fileFor(key);
        return file.isFile() ? new FileCacheResource(file) : null;
    }

    /** The cached bytes of the key, or null when it is not cached. */
    public byte[] read(ImageCacheKey key) throws IOException {
        File file = fileFor(key);
        return file.isFile() ? Files.readAllBytes(file.toPath()) : null;
    }

    /** Writes through a temporary file, so a reader never sees a half-written entry. */
    public void insert(ImageCacheKey key, byte[] bytes) throws IOException {
        File file = fileFor(key);
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("cannot create " + directory);
        }
        File temp = new File(directory, file.getName() + ".tmp");
        try (OutputStream out = new FileOutputStream(temp)) {
            out.write(bytes);
        }
        if (!temp.renameTo(file)) {
            temp.delete();
            throw new IOException("cannot write " + file);
        }
    }
}
