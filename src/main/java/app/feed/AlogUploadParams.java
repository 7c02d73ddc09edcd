package app.feed;

import java.util.List;

/** What one upload of the app's log files sends: app id, device id, process and files. */
public class AlogUploadParams {
    public String aid;
    public String deviceId;
    public String processName;
    public List<String> files;
}
