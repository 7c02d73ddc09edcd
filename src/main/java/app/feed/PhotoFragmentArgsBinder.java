/*
 * Builds a fresh argument Bundle for the fragment it receives: the start index is the current
 * index of the host's captured ImageEditFragment view model, and the auto-play flag comes from
 * layered config with a default of true.
 */
package app.feed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PhotoFragmentArgsBinder extends LambdaBase implements Function1 {
    public ActionBindingHandler host;

    public PhotoFragmentArgsBinder(ActionBindingHandler host) {
        super(1);
        this.host = host;
    }

    @Override
    public final Object invoke(Object fragment) {
        Fragment target = (Fragment) fragment;
        Bundle args = new Bundle();
        args.putInt("init_image_index", ((ImageEditFragment) this.host.captured).getImageViewModel().currentIndex);
        LayeredConfigManager.getInstance();
        args.putBoolean("should_image_auto_play", LayeredConfigManager.getBoolean(true, "photo_mode_auto_play_image", true));
        // setArguments installs the newly built Bundle, so any arguments set earlier are not
        // carried over.
        target.setArguments(args);
        return Unit.INSTANCE;
    }
}
