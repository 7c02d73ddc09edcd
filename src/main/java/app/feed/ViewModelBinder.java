package app.feed;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

import kotlin.jvm.functions.Function1;

/**
 * Binds views to a page's own state. A page's own state lives in a view model of the page's own
 * store, so it lasts as long as the page: bind replaces it with what a reducer builds from the
 * current one, and bindOwnState tells a callback of one property of it.
 */
public final class ViewModelBinder {
    /** The page's own state; null until the first bind. */
    public static final class OwnState extends ViewModelBase {
        public final MutableLiveData<Object> state = new MutableLiveData<>();
    }

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The states of the models of the 5-argument bind (page parts and services), one per model;
     * nothing in the tree sets them yet. Weakly keyed, so a model's state goes with the model.
     */
    private static final Map<Object, MutableLiveData<Object>> modelStates = new WeakHashMap<>();

    private ViewModelBinder() {
    }

    private static MutableLiveData<Object> stateOf(Fragment page) {
        return new ViewModelProvider(page).get(OwnState.class).state;
    }

    private static synchronized MutableLiveData<Object> modelStateOf(Object model) {
        MutableLiveData<Object> state = modelStates.get(model);
        if (state == null) {
            state = new MutableLiveData<>();
            modelStates.put(model, state);
        }
        return state;
    }

    /**
     * Sets the page's state to reducer(current state) and publishes it. Off the main thread the
     * reducer runs later on the main thread, so it always sees the latest state; it is dropped if
     * the page has gone by then, as its state went with it.
     */
    public static void bind(Fragment page, Function1<Object, ?> reducer) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> {
                if (page.isAdded()) {
                    bind(page, reducer);
                }
            });
            return;
        }
        MutableLiveData<Object> state = stateOf(page);
        state.setValue(reducer.invoke(state.getValue()));
    }

    /**
     * Calls callback with property(state) for each state the page publishes while owner is
     * active, skipping a value equal to the last one it was given.
     */
    public static void bindOwnState(Fragment page, LifecycleOwner owner, PropertyGetter property,
            Function1<Object, ?> callback) {
        observeDistinct(stateOf(page), owner, property, new BindingOptions(), callback);
    }

    /**
     * Calls callback with property(state) for each state model (a page part or service, e.g. the
     * publish controller or the cover part) publishes while owner is active. As in bindOwnState a
     * value equal to the last one given is skipped, unless options.force is set.
     */
    public static void bind(Object model, LifecycleOwner owner, PropertyGetter property, BindingOptions options,
            Function1<Object, ?> callback) {
        observeDistinct(modelStateOf(model), owner, property, options, callback);
    }

    /** Calls callback with property(state) for each state, skipping a value equal to the last unless options.force. */
    private static void observeDistinct(MutableLiveData<Object> source, LifecycleOwner owner, PropertyGetter property,
            BindingOptions options, Function1<Object, ?> callback) {
        Object[] last = {null};
        boolean[] delivered = {false};
        source.observe(owner, state -> {
            Object value = property.call(state);
            if (!options.force && delivered[0] && Objects.equals(last[0], value)) {
                return;
            }
            delivered[0] = true;
            last[0] = value;
            callback.invoke(value);
        });
    }
}
