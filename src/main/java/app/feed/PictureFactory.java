/*
 * Kotlin zero-argument function that returns a new, empty Picture on every invoke call.
 */
package app.feed;

import android.graphics.Picture;

import kotlin.jvm.functions.Function0;

public final class PictureFactory extends LambdaBase implements Function0 {
	public PictureFactory() {
		super(0);
	}

	@Override
	public final Object invoke() {
		return new Picture();
	}
}
