package app.lambda;

import android.app.Activity;

import androidx.lifecycle.Observer;

import app.feed.CreativeToolApiProvider;
import app.feed.RecordConfig;
import app.feed.EditSession;
import app.feed.EditState;
import app.feed.EditStatus;

import com.ss.android.ugc.aweme.creativetool.api.CreativeToolApi;

/**
 * Waits, without a lifecycle owner, for a module loaded in the background, chosen by index: 0
 * opens the record page with the params once the module is in, and stops observing once the
 * install ends either way.
 */
public final class ModuleReadyObserver implements Observer<Object> {
    public final EditSession module;
    public final Activity activity;
    public final RecordConfig params;
    public final int index;

    public ModuleReadyObserver(EditSession module, Activity activity, RecordConfig params, int index) {
        this.module = module;
        this.activity = activity;
        this.params = params;
        this.index = index;
    }

    @Override
    public void onChanged(Object value) {
        switch (index) {
            case 0: {
                EditState state = (EditState) value;
                if (state == null) {
                    return;
                }
                if (state.state == EditStatus.ON_SUCCESS) {
                    module.getStateLiveData().removeObserver(this);
                    CreativeToolApi api = CreativeToolApiProvider.getApi(true);
                    if (api != null) {
                        api.openEditor(activity, params);
                    }
                } else if (state.state == EditStatus.ON_FAILURE || state.state == EditStatus.ON_CANCEL) {
                    module.getStateLiveData().removeObserver(this);
                }
                return;
            }
            default:
                throw new IllegalStateException("unknown index " + index);
        }
    }
}
