package app.feed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

/** An activity's processor: follows the activity's lifecycle and may wrap its context and resources. */
public interface ProcessorLifecycle {
    void onAttachChanged(BaseProcessorActivity activity);

    void onConfigChanged(BaseProcessorActivity activity);

    void onCreate(BaseProcessorActivity activity);

    void onCreateWithState(BaseProcessorActivity activity, Bundle savedInstanceState);

    void onDetach(BaseProcessorActivity activity);

    void onPause(BaseProcessorActivity activity);

    void onRestoreState(Bundle savedInstanceState);

    void onResume(BaseProcessorActivity activity);

    void onSaveState(BaseProcessorActivity activity, Bundle outState);

    void onStart();

    void onStop(BaseProcessorActivity activity);

    void onVisibilityChanged(BaseProcessorActivity activity, boolean isVisible);

    Context wrapContext(Context context);

    Resources wrapResources(Resources resources);
}

