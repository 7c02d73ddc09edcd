package app.feed;

import java.util.Collections;
import java.util.List;

/**
 * A result in place of a value: a failure (exception), tested by instanceof, or the outcome of
 * saving to the device (code, message, success and the saved paths).
 */
public final class ErrorResult {
    public final Throwable exception;
    public final int code;
    public final String message;
    public final boolean success;
    public final List<String> paths;

    public ErrorResult(Throwable exception) {
        this.exception = exception;
        this.code = 0;
        this.message = exception == null ? null : exception.getMessage();
        this.success = false;
        this.paths = Collections.emptyList();
    }

    public ErrorResult(int code, String message, boolean success, List<String> paths) {
        this.exception = null;
        this.code = code;
        this.message = message;
        this.success = success;
        this.paths = paths == null ? Collections.<String>emptyList() : paths;
    }
}
