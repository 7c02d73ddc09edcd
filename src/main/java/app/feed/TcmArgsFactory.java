/*
 * Puts a TCM schema query into a new argument bundle under the key key_tcm_query. Readers must use
 * that same key.
 */
package app.feed;

import android.os.Bundle;

import com.ss.android.ugc.aweme.creativetool.tcm.model.TCMSchemaQuery;

public final class TcmArgsFactory {

    public static Bundle buildArgs(TCMSchemaQuery query) {
        Bundle args = new Bundle();
        args.putParcelable("key_tcm_query", query);
        return args;
    }
}
