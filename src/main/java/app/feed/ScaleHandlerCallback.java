package app.feed;

import android.os.Handler;
import android.os.Message;

/**
 * Takes the seek bar progress that ZoomSeekBarListener posts (arg1) and sets the bound view's text
 * to the matching scale of its default size. Nothing changes while no view is bound.
 */
public final class ScaleHandlerCallback implements Handler.Callback {
    public final SeekBarScaleBinder binder;

    public ScaleHandlerCallback(SeekBarScaleBinder binder) {
        this.binder = binder;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        BaseSliderController<?> binding = binder.binding;
        if (binding == null) {
            return false;
        }
        binding.setValue(binding.getDefaultValue() * binder.progressToScale(msg.arg1));
        return true;
    }
}
