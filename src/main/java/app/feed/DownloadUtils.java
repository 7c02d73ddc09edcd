/*
 * Helpers that map download failures to numeric codes, choose the default download directory,
 * check URL schemes, derive file names from URLs, and create or verify files. DownloadTask uses
 * getFileNameFromUrl and getDownloadDir to fill builder fields left unset.
 */
package app.feed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.net.SocketException;
import java.util.UUID;

import javax.net.ssl.SSLException;

public final class DownloadUtils {
    /**
     * SocketException and SSLException are IOException subtypes, so they are tested first;
     * otherwise they would fall into the message matching. Other IOExceptions are matched by
     * message text in a fixed order. For example, Permission denied gives 2, while a null or
     * unmatched message gives 100.
     */
    public static int getErrorCode(Throwable e) {
        if (e instanceof SocketException) {
            return 52;
        } else if (e instanceof SSLException) {
            return 53;
        } else if (e instanceof HttpStatusException) {
            return 50;
        } else if (!(e instanceof IOException)) {
            return 100;
        } else {
            String message = e.getMessage();
            if (message == null || !CharSequenceSearchUtils.containsText((CharSequence) message, (CharSequence) "No space left on device", true)) {
                String message2 = e.getMessage();
                if (message2 == null || !CharSequenceSearchUtils.containsText((CharSequence) message2, (CharSequence) "Permission denied", false)) {
                    String message3 = e.getMessage();
                    if (message3 == null || !CharSequenceSearchUtils.containsText((CharSequence) message3, (CharSequence) "network not available", false)) {
                        String message4 = e.getMessage();
                        return (message4 == null || !CharSequenceSearchUtils.containsText((CharSequence) message4, (CharSequence) "No such file or directory", false)) ? 100 : 6;
                    }
                    return 57;
                }
                return 2;
            }
            return 3;
        }
    }

    public static String getDownloadDir() {
        StringBuilder builder = new StringBuilder();
        Context context = AppEnvironmentHolder.application;
        File dir;
        // The holder's directory is reused only when it is also flagged valid; otherwise the
        // context cache directory is read and stored in the holder.
        if (CacheDirHolder.cacheDir != null && CacheDirHolder.cacheDirValid) {
            dir = CacheDirHolder.cacheDir;
        } else {
            dir = context.getCacheDir();
            CacheDirHolder.cacheDir = dir;
        }
        // Cache dir /c and package p give /c/p//mini-download/downloads/.
        return builder.append(dir.getPath()).append(File.separator + AppEnvironmentHolder.application.getPackageName() + File.separator).append("/mini-download/downloads/").toString();
    }

    public static boolean isHttpUrl(String url) {
        // Case is ignored by lowering the string before the prefix checks.
        return (url.length() != 0) && (url.toLowerCase().startsWith("http://") || url.toLowerCase().startsWith("https://"));
    }

    public static String getFileNameFromUrl(String url) {
        String name;
        if (TextUtils.isEmpty(url)) {
            name = null;
        } else {
            String path = Uri.decode(url);
            if (TextUtils.isEmpty(path)) {
                name = null;
            } else {
                name = null;
                String postfix = null;

                // An extension is kept only when the last dot is fewer than five characters from
                // the end, and this check runs before the query and fragment are cut off.
                int dotIndex = CharSequenceSearchUtils.lastIndexOfString((CharSequence) path, ".");
                if (dotIndex != -1 && path.length() - dotIndex < 5) {
                    postfix = path.substring(dotIndex);
                }
                int queryIndex = CharSequenceSearchUtils.indexOfString(path, "?", 0, false, 6);
                if (queryIndex > 0) {
                    path = path.substring(0, queryIndex);
                }
                int fragmentIndex = CharSequenceSearchUtils.indexOfString(path, "#", 0, false, 6);
                if (fragmentIndex > 0) {
                    path = path.substring(0, fragmentIndex);
                }
                if (!path.endsWith("/")) {
                    int nameStart = CharSequenceSearchUtils.lastIndexOfString((CharSequence) path, "/") + 1;
                    if (nameStart > 0) {
                        name = path.substring(nameStart);
                    }
                }
                if (!TextUtils.isEmpty(postfix) && !TextUtils.isEmpty(name)) {
                    if (!CharSequenceSearchUtils.containsText((CharSequence) name, (CharSequence) ".", false)) {
                        name = name + postfix;
                    }
                }
            }
        }
        // An empty URL, a path ending in a slash, or a path with no slash gets a random UUID as
        // its name.
        if (name == null) {
            name = UUID.randomUUID().toString();
        }

        return name;
    }

    public static void createFileIfAbsent(String path) throws IOException {
        // Paths made only of digits are skipped. createNewFile does not create parent directories
        // and throws IOException when the parent is missing.
        if (!TextUtils.isDigitsOnly(path)) {
            File file = new File(path);
            if (!file.exists()) {
                file.createNewFile();
            }
        }
    }

    public static boolean verifyFile(String path, String role) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        try {
            File file = new File(path);
            if (file.exists()) {
                // Verifier results 0 and 2 both count as a good file; any other code, a missing
                // file or an OutOfMemoryError gives false.
                int resultCode = FileVerifier.verify(role, file, null);
                return resultCode == 0 || resultCode == 2;
            }
            return false;
        } catch (OutOfMemoryError error) {
            error.printStackTrace();
            return false;
        }
    }
}
