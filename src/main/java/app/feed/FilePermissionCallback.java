/*
 * Runs after a permission request made for a file chooser. Only when every result code is 0 does
 * it hand the stored ValueCallback to the fragment and open the chooser.
 */
package app.feed;

import android.webkit.ValueCallback;

public final class FilePermissionCallback implements PermissionResultListener {
    public FileChooserFragment fragment;
    public String[] acceptTypes;
    public ValueCallback filePathCallback;

    public FilePermissionCallback(FileChooserFragment fileChooserFragment, ValueCallback valueCallback, String[] strArr) {
        this.fragment = fileChooserFragment;
        this.filePathCallback = valueCallback;
        this.acceptTypes = strArr;
    }

    @Override // app.feed.PermissionResultListener
    public final void onResult(String[] strArr, int[] iArr) {
        // Any non-zero code stops the method, e.g. {0, -1} returns at the second entry without
        // opening anything.
        for (int i : iArr) {
            if (i != 0) {
                return;
            }
        }
        // An empty result array passes the loop above untouched, so it needs this separate check
        // to keep the chooser closed.
        if (iArr.length == 0) {
            return;
        }
        this.fragment.setFilePathCallback(this.filePathCallback);
        // Any non-zero result returns before this point. The chooser gets the first accept type, or "" when
        // none are given.
        this.fragment.openFileChooser(this.acceptTypes != null && this.acceptTypes.length != 0 ? this.acceptTypes[0] : "", "");
    }
}
