/*
 * The message goes into errorMessage and is never passed to Exception, so getMessage returns null.
 */
package app.feed;

public final class HttpException extends Exception {
    public String errorMessage;
    public int statusCode;

    public HttpException(int statusCode, String message) {
        this.statusCode = statusCode;
        this.errorMessage = message;
    }
}
