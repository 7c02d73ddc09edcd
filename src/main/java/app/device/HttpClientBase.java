package app.device;

/**
 * A way to send the device reports over HTTP. Each call answers {status code as text, response
 * body}: a GET with a cookie, a download to a file, or a POST of bytes.
 */
public abstract class HttpClientBase {
    public abstract Object[] invokeTwoArgs(String url, String cookie);

    public abstract Object[] invokeThreeArgs(String url, String filePath, String cookie);

    public abstract Object[] invokeBytesArgs(String url, byte[] data, String cookie);
}
