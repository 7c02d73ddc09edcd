/*
 * Subclass that fixes the type argument of ModelTypeToken to AVMusic.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.model.AVMusic;

public final class AVMusicTypeToken extends ModelTypeToken<AVMusic> {}
