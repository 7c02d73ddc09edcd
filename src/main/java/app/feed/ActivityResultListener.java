/*
 * Callback contract that receives the request code, result code and result Intent of an activity.
 */
package app.feed;

import android.content.Intent;

public interface ActivityResultListener {
    void onActivityResult(int requestCode, int resultCode, Intent intent);
}
