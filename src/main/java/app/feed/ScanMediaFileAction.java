/*
 * Saves source through MediaFileSaver and, only on success, broadcasts a media-scanner intent for
 * the file at path. It returns a Boolean result.
 */
package app.feed;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScanMediaFileAction extends Lambda implements Function0 {
    public String path;
    public Object source;
    public String target;

    public ScanMediaFileAction(String str, Object obj, String str2) {
        super(0);
        this.path = str;
        this.source = obj;
        this.target = str2;
    }

    @Override
    public final Object invoke() {
        boolean z;
        String str = this.path;
        Object obj = this.source;
        String str2 = this.target;
        // A failed save returns false and sends no broadcast.
        if (!MediaFileSaver.saveFile(str, obj, str2)) {
            z = false;
        } else {
            str = this.path;
            // Builds a file URI from path for the scanner intent.
            Uri fromFile = Uri.fromFile(new File(str));
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            intent.setData(fromFile);
            AppEnvironmentHolder.application.sendBroadcast(intent);
            z = true;
        }
        // Returns true only after the broadcast was sent.
        return z;
    }
}
