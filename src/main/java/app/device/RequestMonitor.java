package app.device;

/** Keeps the timing and outcome of the device requests sent by HttpClient. */
public final class RequestMonitor {

    /** One request: when it began and ended, its url, status and the response header it was tagged with. */
    public static final class RequestRecord {
        public String url;
        public long startTime;
        public long endTime;
        public int statusCode = -1;
        public String header;
        public boolean failed;

        public void begin(String url) {
            this.url = url;
            this.startTime = System.currentTimeMillis();
        }

        public void onResponse(String header, int statusCode) {
            this.endTime = System.currentTimeMillis();
            this.header = header;
            this.statusCode = statusCode;
        }

        public void onFailure(String header, int statusCode) {
            onResponse(header, statusCode);
            this.failed = true;
        }
    }
}
