/*
 * Passes one param and model through a list of FeedLayer steps. Each proceed() looks for the first
 * remaining step whose shouldIntercept accepts this chain, moves index past it and calls its
 * intercept. That step may call proceed() again to continue. complete() moves index to the end, so
 * later proceed() calls do nothing.
 */
package app.feed;

import java.util.List;

public final class FeedLayerInterceptorChain<PARAM, MODEL> implements PipelineStepContext<PARAM, MODEL> {
    public final List<FeedLayer<PARAM, MODEL>> interceptors;
    public final MODEL model;
    public int index;
    public PARAM param;

    @SuppressWarnings("unchecked")
    public FeedLayerInterceptorChain(List interceptors, Object param, Object model, byte unused) {
        this.interceptors = interceptors;
        this.param = (PARAM) param;
        this.model = (MODEL) model;
        this.index = 0;
    }

    @Override
    public final PARAM getParam() {
        return this.param;
    }

    @Override
    public final MODEL getModel() {
        return this.model;
    }

    @Override
    public final void complete() {
        this.index = this.interceptors.size();
    }

    @Override
    public final void proceed() {
        if (this.index >= this.interceptors.size()) {
            return;
        }

        int nextIndex = this.index;
        int size = this.interceptors.size();
        Integer selectedIndex = null;

        while (nextIndex < size) {
            if (this.interceptors.get(nextIndex).shouldIntercept(this)) {
                selectedIndex = nextIndex;
                break;
            }
            nextIndex++;
        }

        // When no remaining step accepts, index stays where it was and nothing runs.
        if (selectedIndex != null) {
            // index moves before intercept runs, so a nested proceed() starts after this step
            // instead of repeating it.
            this.index = selectedIndex + 1;
            this.interceptors.get(selectedIndex).intercept(this);
        }
    }
}
