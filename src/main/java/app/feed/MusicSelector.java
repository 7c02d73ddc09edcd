package app.feed;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.creativetool.model.AVMusic;
import com.ss.android.ugc.aweme.creativetool.music.MusicLaunchParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Contract for opening music selection for a lifecycle owner with launch parameters and a callback
 * that receives an AVMusic.
 */
public interface MusicSelector {
   void selectMusic(LifecycleOwner host, MusicLaunchParams params, Function1<? super AVMusic, Unit> callback);
}
