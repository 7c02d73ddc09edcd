package X;

import android.content.Context;

import app.feed.SchemeRouter;

/**
 * Opens a link for the home page service (HomePageServiceImpl.isLinkValid) through the app's
 * SchemeRouter: its interceptors first, otherwise a VIEW intent. True when something took the link.
 * The source and the flag the service passes along are not read by any router in the tree.
 */
public final class SchemaRouter {
    private SchemaRouter() {
    }

    public static boolean open(Context context, String url, String source, boolean flag) {
        return SchemeRouter.INSTANCE.open(context, url, null, null);
    }
}
