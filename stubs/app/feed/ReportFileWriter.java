package app.feed;

import java.io.File;
import java.util.List;

/**
 * Plain stand-in for the crash server's upload client: the crash server cannot be reached from
 * this build, so every send reports failure and callers keep their report files for a later try.
 */
public final class ReportFileWriter {
    /** Result of a multipart upload of one report with its attachment files. */
    public static final class UploadResult {
        public final boolean success;

        public UploadResult(boolean success) {
            this.success = success;
        }

        public boolean isSuccess() {
            return this.success;
        }
    }

    /** One prepared report upload, sent by execute(). */
    public static final class UploadRequest {
        /** Returns true when the server accepted the report; never here, as no server is reachable. */
        public boolean execute() {
            return false;
        }
    }

    public static boolean send(String url, String body, String flag) {
        return false;
    }

    public static boolean send(String url, String body, File dir) {
        return false;
    }

    public static UploadRequest send(String crashType, String key, String body, List<File> files) {
        return new UploadRequest();
    }

    public static boolean write(String key, String body, File file) {
        return false;
    }

    public static UploadResult upload(String crashType, String url, String body, List<File> files) {
        return new UploadResult(false);
    }
}
