package app.feed;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

/**
 * Base of the activities built from processors: the activity's processors and the store their
 * subscribers share live in an activity-scoped view model, the owner holder, and each processor
 * is told of the activity's lifecycle.
 */
public abstract class BaseProcessorActivity extends BaseActivity {
    public ProcessorViewModel getOwnerHolder() {
        return new ViewModelProvider(this).get(DefaultProcessorViewModel.class);
    }

    /** Adds the activity's processors to the owner holder; called before onCreate hands them the lifecycle. */
    public void applyActivityConfig(kotlin.jvm.functions.Function1<? super ProcessorViewModel, ?> config) {
        config.invoke(getOwnerHolder());
    }

    public View findCachedViewById(int id) {
        return getViewById(id);
    }

    public View getCachedView(int id) {
        return getViewById(id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (BaseProcessor processor : getOwnerHolder().getProcessors()) {
            processor.onCreate(this);
            if (savedInstanceState != null) {
                processor.onCreateWithState(this, savedInstanceState);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        for (BaseProcessor processor : getOwnerHolder().getProcessors()) {
            processor.onStart();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        for (BaseProcessor processor : getOwnerHolder().getProcessors()) {
            processor.onRestoreState(savedInstanceState);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (BaseProcessor processor : getOwnerHolder().getProcessors()) {
            processor.onResume(this);
        }
    }

    @Override
    protected void onPause() {
        for (BaseProcessor processor : getOwnerHolder().getProcessors()) {
            processor.onPause(this);
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        for (BaseProcessor processor : getOwnerHolder().getProcessors()) {
            processor.onStop(this);
        }
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        for (BaseProcessor processor : getOwnerHolder().getProcessors()) {
            processor.onSaveState(this, outState);
        }
    }
}
