package app.feed;

import androidx.lifecycle.LiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A popup offered to the user: params holds what it offers, and listener hears the outcome with
 * that value and whether it was accepted (a cancel reports false, ActionBindingHandler case 272).
 */
public final class PopupRequest {
    public final Function2<Object, Boolean, Unit> listener;
    public final LiveData<Object> params;

    public PopupRequest(Function2<Object, Boolean, Unit> listener, LiveData<Object> params) {
        this.listener = listener;
        this.params = params;
    }
}
