package app.feed;

/**
 * The callback handed to the page renderer with an SSR payload (ResumeContinuation 7). The renderer
 * stand-in does not call it back, and the tree reads nothing from it.
 */
public final class SsrRenderCallback {
    public static final SsrRenderCallback INSTANCE = new SsrRenderCallback();

    private SsrRenderCallback() {
    }
}
