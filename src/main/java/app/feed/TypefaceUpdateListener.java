/*
 * Callback receiving a loaded typeface together with an int style.
 */
package app.feed;

import android.graphics.Typeface;

public interface TypefaceUpdateListener {
    void onTypefaceUpdate(Typeface typeface, int i);
}
