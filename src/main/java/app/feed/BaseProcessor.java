package app.feed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

/**
 * Every lifecycle hook has an empty body, so subclasses override only the hooks they need and
 * inherit no-ops for the rest.
 */
public abstract class BaseProcessor implements ProcessorLifecycle {
    public ProcessorConfiguration configuration;

    /**
     * Final, and the argument is returned unchanged, so no processor can substitute its own
     * Context or Resources.
     */
    @Override
    public final Context wrapContext(Context context) {
        return context;
    }

    @Override
    public final Resources wrapResources(Resources resources) {
        return resources;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onCreate(BaseActivity2 activity) {

    }

    @Override
    public void onCreateWithState(BaseActivity2 activity, Bundle savedInstanceState) {

    }

    @Override
    public void onVisibilityChanged(BaseActivity2 activity, boolean isVisible) {

    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {

    }

    /**
     * Not an override; ProcessorViewModel.onCleared calls it on each processor before the list is
     * emptied.
     */
    public void onDestroy() {

    }


    @Override
    public void onResume(BaseActivity2 activity) {

    }

    @Override
    public void onSaveState(BaseActivity2 activity, Bundle outState) {

    }

    @Override
    public void onPause(BaseActivity2 activity) {

    }

    @Override
    public void onStop(BaseActivity2 activity) {

    }

    @Override
    public void onDetach(BaseActivity2 activity) {

    }

    @Override
    public void onConfigChanged(BaseActivity2 activity) {

    }

    @Override
    public void onAttachChanged(BaseActivity2 activity) {

    }
}
