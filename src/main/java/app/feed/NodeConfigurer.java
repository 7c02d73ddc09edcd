package app.feed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Runs a configuration block on one component binding: the block adds the values it hands out by key. */
public final class NodeConfigurer {
    public final ScopeBinding<?> binding;

    public NodeConfigurer(ScopeBinding<?> binding) {
        this.binding = binding;
    }

    public void configure(Function1<? super NodeConfigurer, ?> block) {
        block.invoke(this);
    }

    /** Binds key to a value the provider builds from the component's module. */
    public <T> void add(ServiceKey key, Function1<? super ServiceModule, ? extends T> provider) {
        binding.bindings.put(key, new ScopeBinding<T>(ScopeVisibility.PUBLIC, binding.owner, provider));
    }

    /** Binds key to a value the provider builds on first use, without reading the module. */
    public <T> void add(ServiceKey key, Function0<? extends T> provider) {
        add(key, module -> provider.invoke());
    }
}
