/*
 * Runs one of two background steps on a pair of strings, chosen by kind. Kind 0 treats them as a
 * source path and a destination path: it copies the file, deletes the source's whole parent
 * directory, copies the result again into the media directory under the same file name and
 * broadcasts a media scanner request for that copy. Kind 1 treats them as a platform key and a
 * second value and starts the token filter activity only when that platform's tracked status is 1.
 */
package Y;

import app.feed.AppEnvironmentHolder;
import app.feed.CacheUtils;
import app.feed.FileChecker;
import app.feed.MediaDirectory;
import app.feed.OAuthLoginManager;
import app.feed.PlatformState;
import app.feed.PluginDeliveryTracker;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

public class ARunnableS1S2000000_1 implements Runnable {
    public String first;
    public String second;
    public final int kind;

    public ARunnableS1S2000000_1(String first, String second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The copy must finish before the source's parent directory is deleted, since that
                // delete removes the source file along with any siblings.
                FileChecker.copy(this.first, this.second);
                String sourcePath = this.first;
                CacheUtils.deleteDirectory(new File(sourcePath).getParentFile());
                String copiedPath = this.second;
                String directory = MediaDirectory.getDirectory();
                String name = new File(copiedPath).getName();
                // Example: a second value of /tmp/x/clip.mp4 with a media directory of
                // /sdcard/Movies gives /sdcard/Movies/clip.mp4.
                String absolutePath = new File(directory, name).getAbsolutePath();
                FileChecker.copy(copiedPath, absolutePath);
                if (!TextUtils.isEmpty(absolutePath)) {
                    // Let the media scanner pick up the copied file
                    File file = new File(absolutePath);
                    Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    intent.setData(Uri.fromFile(file));
                    AppEnvironmentHolder.application.sendBroadcast(intent);
                    return;
                }
                return;
            case 1:
                String key = this.first;
                PlatformState platformState = PluginDeliveryTracker.platformStates.get(key);
                // A missing entry or any status other than 1 skips the launch without notice.
                if (platformState != null && platformState.status == 1) {
                    OAuthLoginManager.startTokenFilterActivity(this.first, this.second);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
