package app.feed;

import android.net.Uri;

import java.util.Locale;

/**
 * Schemas of the hybrid pages behind the half-screen panels: a lynxview schema whose surl is the
 * page template of the panel's type on the Lynx CDN.
 */
public final class PanelSchemas {
    public static final PanelSchemas instance = new PanelSchemas();

    private PanelSchemas() {
    }

    public String getSchema(PanelSchemaType type) {
        return Uri.parse("aweme://lynxview").buildUpon()
                .appendQueryParameter("surl", LynxSchemaCdn.buildPageUrl(type.name().toLowerCase(Locale.ROOT)))
                .build().toString();
    }
}
