package app.feed;

/**
 * What went wrong while fetching a resource: the latest error code and message, and every
 * recorded step as "code:message" entries joined by "; " (what toString returns).
 */
public final class FetchLog {
    public int code;
    public String message = "";
    public final StringBuilder detail = new StringBuilder();

    public void record(int code, String message) {
        this.code = code;
        this.message = message;
        if (detail.length() > 0) {
            detail.append("; ");
        }
        detail.append(code).append(':').append(message);
    }

    public void setError(int code, String message) {
        record(code, message);
    }

    @Override
    public String toString() {
        return detail.length() > 0 ? detail.toString() : message;
    }
}
