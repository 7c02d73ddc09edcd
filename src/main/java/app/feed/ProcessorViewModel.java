/*
 * View model that owns a ProcessorConfiguration and a SubscribeStore, both created lazily, and
 * tears down its processors when it is cleared.
 */
package app.feed;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;

public class ProcessorViewModel extends ViewModelBase {
    /**
     * Both delegates come from LazyFactory.lazy over factories whose invoke each creates a new
     * object.
     */
    public final LazyFactoryValue subscribeStore$delegate = LazyFactory.lazy(new SubscribeStoreFactory());
    public final LazyFactoryValue configuration$delegate = LazyFactory.lazy(new ConfigurationFactory());
    public volatile boolean initialized = false;
    /** The activity owning this holder; weak, so the holder does not keep it from being collected. */
    public WeakReference<BaseProcessorActivity> activityRef;

    /**
     * Calls the supplier once and adds its result to the configuration; getProcessors then reads
     * the configuration's list.
     */
    public final void config(Function0<? extends Processor> processor) {
        getConfiguration().add(processor.invoke());
    }

    public final ProcessorConfiguration getConfiguration() {
        return (ProcessorConfiguration) configuration$delegate.getValue();
    }

    public final List<BaseProcessor> getProcessors() {
        return getConfiguration().getProcessors();
    }

    public final SubscribeStore getSubscribeStore() {
        return (SubscribeStore) subscribeStore$delegate.getValue();
    }

    public List<BaseProcessor> initProcessors() {

        return EmptyList.INSTANCE;
    }

    /**
     * Clears pending entries first, then calls onDestroy on every processor, and only then empties
     * the list, so each processor gets its callback before it is removed.
     */
    @Override
    public void onCleared() {
        super.onCleared();
        ProcessorConfiguration configuration = getConfiguration();
        configuration.pending().clear();
        Iterator<BaseProcessor> iterator = configuration.getProcessors().iterator();
        while (iterator.hasNext()) {
            iterator.next().onDestroy();
        }
        configuration.getProcessors().clear();
    }

}
