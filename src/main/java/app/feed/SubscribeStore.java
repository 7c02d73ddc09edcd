/*
 * Maps each class key to a MutableLiveData of a Processor, and the LinkedHashMap keeps the order
 * in which keys were added.
 */
package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;
import androidx.lifecycle.MutableLiveData;

public final class SubscribeStore {
    public final Map<Class<?>, MutableLiveData<? extends Processor>> subscribers = new LinkedHashMap<Class<?>, MutableLiveData<? extends Processor>>();

}
