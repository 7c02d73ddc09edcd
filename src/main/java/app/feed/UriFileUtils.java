package app.feed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public final class UriFileUtils {

    /**
     * 计算文件或目录的总大小（字节）
     */
    public static long getTotalSize(File fileOrDirectory) {
        // A missing path counts as 0. A directory that cannot be listed (listFiles returns null)
        // also counts as 0. Directories are summed recursively.
        long result = 0L;
        if (!fileOrDirectory.exists()) {
            return result;
        }

        if (fileOrDirectory.isFile()) {
            return fileOrDirectory.length();
        }
        if (fileOrDirectory.isDirectory()) {
            File[] fileList = fileOrDirectory.listFiles();
            if (null != fileList) {
                double sum = 0;
                for (File childFile : fileList) {
                    sum += getTotalSize(childFile);
                }
                return (long) sum;
            }
        }
        return result;
    }

    public static final double getSizeInMb(File file) {
        // Example: 3145728 bytes gives 3.0.
        return (double) getTotalSize(file) / 1024L / 1024L;
    }

    /**
     * Returns true if the given path points to an existing file.
     */
    public static final boolean isExistingFile(File path) {
        return path.isFile() && path.exists();
    }

    /**
     * Returns true if the path is non-empty and something exists there, as CoverFileCache.fileExists.
     */
    public static final boolean fileExists(String path) {
        return CoverFileCache.fileExists(path);
    }

    /**
     * Opens {@code path} for reading. For local paths a {@link FileInputStream} is returned;
     * for {@code file://} URIs the local file is also read directly; for content paths
     * (e.g. content://) the content resolver is used.
     *
     * @throws FileNotFoundException if the path does not exist.
     */
    public static final InputStream openInputStream2(String path)
            throws FileNotFoundException {
        // Only a value with no scheme or the "file" scheme is read directly from disk. Any other
        // value goes to the ContentResolver.
        if (isLocal(Uri.parse(path))) {
            File file = new File(path);
            return new FileInputStream(file);
        } else {
            return openInputStream3(Uri.parse(path));
        }
    }

    /**
     * Uri variant of {@link #openInputStream2}. For local file URIs a {@link FileInputStream} is
     * returned; otherwise the content resolver is used.
     *
     * @throws FileNotFoundException if the Uri does not exist.
     */
    public static final InputStream openInputStream3(Uri uri)
            throws FileNotFoundException {
        if (isLocal(uri)) {
            String localPath = uri.getPath();
            File file = new File(localPath);
            return new FileInputStream(file);
        } else {
            // This path needs PlayerKitAppContext.application to be set.
            return PlayerKitAppContext.application.getContentResolver().openInputStream(uri);
        }
    }

    public static final OutputStream openOutputStream2(Uri uri)
            throws FileNotFoundException {
        if (isLocal(uri)) {
            String localPath = uri.getPath();
            File file = new File(localPath);
            return new FileOutputStream(file);
        } else {
            // Content URIs are opened in "w" mode.
            return PlayerKitAppContext.application.getContentResolver().openOutputStream(uri, "w");
        }
    }

    /**
     * Example: "/a/b" becomes "/a/b/". Non-local URIs are returned unchanged.
     */
    public static final String withTrailingSeparator(String dir) {
        Uri uri = Uri.parse(dir);
        if (!isLocal(uri))
            return dir;
        return dir.endsWith(File.separator) ? dir : dir + File.separator;
    }

    public static final Uri parseUri(String path) {
        if (isLocal(Uri.parse(path))) {
            return Uri.fromFile(new File(path));
        } else {
            return Uri.parse(path);
        }
    }

    /**
     * Returns true if this Uri is a local filesystem path (no scheme, or {@code file://}).
     */
    public static final boolean isLocal(Uri uri) {
        // A Uri with no scheme counts as local, so a bare path like "/sdcard/x" is treated as a
        // file.
        if(uri.getScheme() == null|| StringUtils.equalsNullable(uri.getScheme(),"file",false)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 本地路径是否不在应用存储目录下
     */
    public static final boolean isNotInAppDir(String uri) {
        // Non-local URIs, and a storage root that cannot be resolved, both count as "not in the
        // app directory".
        Uri path = Uri.parse(uri);
        if(!isLocal(path))
            return true;
        else {
            File dir = FileChecker.getRootDir(JsonUtils.getAppContext());
            if (dir != null) {
                String dirPath = dir.getAbsolutePath();
                if (dirPath != null) {
                    // Plain string prefix check on the raw input, with no normalization of the
                    // path.
                    return !uri.startsWith(dirPath);
                }
            }
            return true;
        }
    }

    /**
     * Walks {@code root} recursively, collecting every regular file under it into {@code out}.
     */
    public static final void collectFiles(File root, List<File> out) {
        // Only regular files are added to out, never directories. A null root does nothing.
        if (root == null) return;
        if (root.isFile()) {
            out.add(root);
            return;
        }
        File[] children = root.listFiles();
        if (children != null && children.length > 0) {
            for (File child : children) {
                collectFiles(child, out);
            }
        }
    }

    /**
     * 确保目录存在
     *
     * @param path 路径
     */
    public static final boolean ensureDirectory(File path) {
        // Any existing entry returns true, whether it is a file or a directory.
        if (path.exists()) {
            return true;
        } else {
            return path.mkdirs();
        }
    }

    public static final boolean exists2(Uri uri) {
        if(isLocal(uri)) {
            String uriPath = uri.getPath();
            // A local Uri with no path returns false.
            if(uriPath==null||uriPath.length()==0) {
                return false;
            }else {
                String path = uri.getPath();
                return new File(path).exists();
            }
        }else {
            ContentResolver resolver = PlayerKitAppContext.application.getContentResolver();
            try {
                // Existence is checked by opening a read descriptor and closing it right away. Any
                // exception counts as missing.
                ParcelFileDescriptor fd = resolver.openFileDescriptor(uri, "r");
                if (fd != null) {
                    fd.close();
                    return true;
                }
            } catch (Exception ignore) {
            }
            return false;
        }
    }

    public static final boolean exists3(String uri) {
        // A local string is checked as given, without going through Uri.getPath.
        if(isLocal(Uri.parse(uri))) {
            return new File(uri).exists();
        }else {
            return exists2(Uri.parse(uri));
        }
    }

}
