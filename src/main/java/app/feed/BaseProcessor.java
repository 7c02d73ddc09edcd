/*
 * Base processor that passes the Context and Resources through unchanged and gives every lifecycle
 * hook an empty body, so a subclass overrides only the callbacks it needs; RefProcessor is one
 * such subclass.
 */
package app.feed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

public abstract class BaseProcessor implements ProcessorLifecycle {
    public ProcessorConfiguration configuration;

    /**
     * Both wrappers are final and return their argument as is, so no subclass can change the
     * Context or Resources a processor sees.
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
    public void onCreate(BaseProcessorActivity activity) {

    }

    @Override
    public void onCreateWithState(BaseProcessorActivity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onVisibilityChanged(BaseProcessorActivity activity, boolean isVisible) {

    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {

    }

    /**
     * Unlike the other hooks, onDestroy takes no activity; ProcessorViewModel.onCleared calls it
     * on each processor before it empties the list.
     */
    public void onDestroy() {

    }


    @Override
    public void onResume(BaseProcessorActivity activity) {

    }

    @Override
    public void onSaveState(BaseProcessorActivity activity, Bundle outState) {

    }

    @Override
    public void onPause(BaseProcessorActivity activity) {

    }

    @Override
    public void onStop(BaseProcessorActivity activity) {

    }

    @Override
    public void onDetach(BaseProcessorActivity activity) {

    }

    @Override
    public void onConfigChanged(BaseProcessorActivity activity) {

    }

    @Override
    public void onAttachChanged(BaseProcessorActivity activity) {

    }
}
