package app.feed;

/** What one settings request did: its name and mode, the HTTP status, and the error if any. */
public final class SettingsRecord {
    public String name;
    public int requestMode;
    public int httpStatus;
    public ResourceInfo resourceInfo;
    public int errorCode;
    public String errorMessage;
}
