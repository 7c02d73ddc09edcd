/*
 * Opens the creative tool editor for record, openRecord and studio links, ignoring the rest of the
 * URI. The editor gets a new RecordConfig whose mob params hold empty strings and the current
 * time.
 */
package app.feed

import android.app.Activity
import android.net.Uri
import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams

class OpenRecordDeepLinkHandler : DeepLinkHandler() {

    override fun handleUri(activity: Activity, uri: Uri, fromExternal: Boolean) {
        // When getApi returns null, the link does nothing.
        val api = CreativeToolApiProvider.getApi(true)
        api?.openEditor(
            activity,
            RecordConfig(
                AVBaseMobParams("", "", "", System.currentTimeMillis(), false),
                null, null, null, null, true, false, false, false, null, null, false
            )
        )
    }

    override fun canHandle(host: String, path: String): Boolean =
        // record and openRecord take the same route, as in CreativeToolInterceptor.
        host == "record" || host == "openRecord" || host == "studio"
}
