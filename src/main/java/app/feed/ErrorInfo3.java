package app.feed;

/**
 * A load failure that TaskCallable reports with the same code as ApiException (1003).
 */
public class ErrorInfo3 extends Exception {
}
