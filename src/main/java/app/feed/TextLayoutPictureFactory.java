/*
 * Function0 taking no arguments whose every invoke returns a new, empty Picture.
 */
package app.feed;

import android.graphics.Picture;

import kotlin.jvm.functions.Function0;

public final class TextLayoutPictureFactory extends LambdaBase implements Function0 {
    public TextLayoutPictureFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new Picture();
    }
}
