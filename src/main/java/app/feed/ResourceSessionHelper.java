package app.feed;

/**
 * Told the container session a resource fetch runs for: HybridWebViewClient binds the page's
 * session right before it fetches a resource for it.
 */
public final class ResourceSessionHelper {
    public static final ResourceSessionHelper instance = new ResourceSessionHelper();

    private ResourceSessionHelper() {
    }

    /** Nothing reads the bound session back, so none is kept. */
    public void bindContext(ContainerSession context) {
    }
}
