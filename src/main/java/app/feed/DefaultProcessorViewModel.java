/*
 * ProcessorViewModel variant whose initProcessors returns a new, mutable, empty ArrayList instead
 * of EmptyList.
 */
package app.feed;

import java.util.ArrayList;
import java.util.List;

public class DefaultProcessorViewModel extends ProcessorViewModel {

    @Override
    public List<BaseProcessor> initProcessors() {
        return new ArrayList<BaseProcessor>();
    }
}
