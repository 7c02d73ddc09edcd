package app.feed;

/**
 * A feature install failure that carries the installer's error code (for example -14 for a wrong
 * app version, -6 when storage runs out).
 */
public class InstallCodeException extends InstallException {
    public final int code;

    public InstallCodeException(int code) {
        this.code = code;
    }
}
