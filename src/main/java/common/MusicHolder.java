package common;

import android.app.Activity;

/**
 * Holds a photo post whose music can be replaced; replaceMusic runs once the music bundle is
 * downloaded and opens the replacement from the given activity.
 */
public interface MusicHolder {
    void replaceMusic(Activity activity);
}
