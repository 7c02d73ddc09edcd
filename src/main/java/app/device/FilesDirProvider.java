/*
 * Returns the absolute path of a subdirectory, named by a ConfigDecoder string, inside a base
 * directory cached in CacheDirHolder.
 */
package app.device;

import app.feed.AppContextHolder;

import app.feed.CacheDirHolder;

import android.content.Context;

import java.io.File;

public final class FilesDirProvider extends Providers.Provider {

    @Override
    public final Object execute(int opId, long uid, String action, Object extra){
        Context context = AppContextHolder.instance.context;
        // The app's files directory replaces the cached base when the base is unset or marked
        // invalid.
        if (CacheDirHolder.dir == null || !CacheDirHolder.dirValid) {
            CacheDirHolder.dir = context.getFilesDir();
        }
        File file = new File(CacheDirHolder.dir, (String) ConfigDecoder.decode(0x1000001, 0, 0, "", new byte[0]));
        // The path is returned whether or not mkdirs creates the directory.
        if (!file.exists()){ file.mkdirs(); }
        return file.getAbsolutePath();
    }


}
