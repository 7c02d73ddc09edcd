/*
 * Plain holder; attempt starts at -1 and errorMessage empty until set.
 */
package app.feed;

public final class RedirectRecord {
    public String errorMessage;
    public boolean finished;
    public RequestKey handle;
    public int attempt;

    public RedirectRecord() {
        attempt = -1;
        errorMessage = "";
    }
}
