package app.feed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

/** An activity's processor: follows the activity's lifecycle and may wrap its context and resources. */
public interface ProcessorLifecycle {
    void onAttachChanged(BaseActivity2 activity);

    void onConfigChanged(BaseActivity2 activity);

    void onCreate(BaseActivity2 activity);

    void onCreateWithState(BaseActivity2 activity, Bundle savedInstanceState);

    void onDetach(BaseActivity2 activity);

    void onPause(BaseActivity2 activity);

    void onRestoreState(Bundle savedInstanceState);

    void onResume(BaseActivity2 activity);

    void onSaveState(BaseActivity2 activity, Bundle outState);

    void onStart();

    void onStop(BaseActivity2 activity);

    void onVisibilityChanged(BaseActivity2 activity, boolean isVisible);

    Context wrapContext(Context context);

    Resources wrapResources(Resources resources);
}

