package app.feed;

import java.util.ArrayList;
import java.util.List;

/**
 * What a ProcessorViewModel was configured with: its processors, each told this configuration,
 * and the other parts, kept pending until they are applied.
 */
public final class ProcessorConfiguration {
    private final List<BaseProcessor> processors = new ArrayList<>();
    private final List<Processor> pending = new ArrayList<>();

    public void add(Processor processor) {
        if (processor instanceof BaseProcessor) {
            BaseProcessor base = (BaseProcessor) processor;
            base.configuration = this;
            processors.add(base);
        } else {
            pending.add(processor);
        }
    }

    public List<BaseProcessor> getProcessors() {
        return processors;
    }

    public List<Processor> pending() {
        return pending;
    }

    /** The activity configs among the pending parts, in the order they were added. */
    public List<ActivityConfig> getConfigs() {
        List<ActivityConfig> configs = new ArrayList<>();
        for (Processor part : pending) {
            if (part instanceof ActivityConfig) {
                configs.add((ActivityConfig) part);
            }
        }
        return configs;
    }
}
