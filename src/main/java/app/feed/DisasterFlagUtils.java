package app.feed;

import org.json.JSONArray;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * Crash directories marked as dropped in a disaster (a marker file in the directory), and the
 * writing of a crash file's text.
 */
public final class DisasterFlagUtils {
    public static final String FLAG_FILE = "disaster_drop";

    private DisasterFlagUtils() {
    }

    public static boolean isDisaster(File dir) {
        return dir != null && new File(dir, FLAG_FILE).exists();
    }

    /** Replaces the file's content with the text. */
    public static void write(File file, String text) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Marks the crash directory as dropped in a disaster; the marker holds the time of marking. */
    public static void mark(File dir) {
        try {
            write(new File(dir, FLAG_FILE), String.valueOf(System.currentTimeMillis()));
        } catch (IOException ignored) {
        }
    }

    /**
     * The flag of a report: a directory's disaster marker text, or a file's own text; null when
     * there is none.
     */
    public static String readFlag(File file) throws IOException {
        File flag = file.isDirectory() ? new File(file, FLAG_FILE) : file;
        return flag.isFile() ? readText(flag, "\n") : null;
    }

    public static void writeFlag(File file, String value) throws IOException {
        write(file, value);
    }

    public static void writeText(File file, String text) throws IOException {
        write(file, text);
    }

    public static void writeFile(File file, String text) throws IOException {
        write(file, text);
    }

    public static void appendFile(File file, String text) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file, true)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The file's lines joined by separator. */
    public static String readText(File file, String separator) throws IOException {
        return String.join(separator, Files.readAllLines(file.toPath(), StandardCharsets.UTF_8));
    }

    /** The file's lines, one string each; null when the file does not exist. */
    public static JSONArray readJsonArray(File file) throws IOException {
        if (!file.isFile()) {
            return null;
        }
        List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        return new JSONArray(lines);
    }

    public static JSONArray readJsonArray(String path) throws IOException {
        return readJsonArray(new File(path));
    }

    /** Deletes the file, or the directory with everything in it. */
    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    public static boolean deleteFile(File file) {
        return delete(file);
    }

    public static boolean dropFile(File file) {
        return delete(file);
    }
}
