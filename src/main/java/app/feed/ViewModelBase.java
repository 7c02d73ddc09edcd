package app.feed;

import androidx.lifecycle.ViewModel;

/**
 * Base of the app's view models: kept in an owner's store and cleared (onCleared) when the owner
 * goes away for good.
 */
public class ViewModelBase extends ViewModel {
}
