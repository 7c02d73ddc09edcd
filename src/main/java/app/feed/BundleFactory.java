package app.feed;

import android.os.Bundle;

import com.ss.android.ugc.aweme.creativetool.tcm.model.TCMSchemaQuery;

/**
 * Arguments of a branded-content (TCM) page. page names the page that opens it
 * ("PublishPageTcm", "EditTcmDialog"); the TCM fragments read only the query, which they require
 * under "key_tcm_query", so only the query is stored.
 */
public final class BundleFactory {
    private BundleFactory() {
    }

    public static Bundle create(String page, TCMSchemaQuery query) {
        return TcmArgsFactory.buildArgs(query);
    }
}
