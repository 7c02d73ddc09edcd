package app.feed;

/**
 * What x.showToast asks to show: the message, how long in milliseconds, and where (type 1 shows
 * it on the container view when there is one).
 */
public final class Toast {
    public final String message;
    public final int type;
    public Integer duration;

    public Toast(String message, int type) {
        this.message = message;
        this.type = type;
    }
}
