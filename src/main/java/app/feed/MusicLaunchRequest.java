package app.feed;

import com.ss.android.ugc.aweme.creativetool.model.AVMusic;
import com.ss.android.ugc.aweme.creativetool.music.MusicLaunchParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** One music page launch: the params it opens with and who is told of the music picked. */
public final class MusicLaunchRequest {
    public final MusicLaunchParams params;
    public final Function1<? super AVMusic, Unit> onSelected;

    public MusicLaunchRequest(MusicLaunchParams params, Function1<? super AVMusic, Unit> onSelected) {
        this.params = params;
        this.onSelected = onSelected;
    }
}
