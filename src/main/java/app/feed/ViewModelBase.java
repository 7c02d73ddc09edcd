package app.feed;

import android.app.Application;

import androidx.lifecycle.ViewModel;

/**
 * Base of the app's view models: kept in an owner's store and cleared (onCleared) when the owner
 * goes away for good. Those that need it are made with the application.
 */
public class ViewModelBase extends ViewModel {
    public Application application;

    public ViewModelBase() {
    }

    public ViewModelBase(Application application) {
        this.application = application;
    }
}
