/*
 * Runnable that, when run, makes the held fragment process its own request field, which is read at
 * run time.
 */
package app.feed;

public final class FragmentRequestRunnable implements Runnable {
    public RequestFragment fragment;
    public FragmentRequestRunnable(RequestFragment fragment) { this.fragment = fragment; }
    @Override public final void run() {
        RequestFragment f = fragment;
        f.process(f.request);
    }
}
