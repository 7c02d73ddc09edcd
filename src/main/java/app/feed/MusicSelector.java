package app.feed;

import com.ss.android.ugc.aweme.creativetool.model.AVMusic;
import com.ss.android.ugc.aweme.creativetool.music.MusicLaunchParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface MusicSelector {
   /**
    * The chosen music comes back through the callback rather than as a return value.
    */
   void selectMusic(SelectionHost host, MusicLaunchParams params, Function1<? super AVMusic, Unit> callback);
}
