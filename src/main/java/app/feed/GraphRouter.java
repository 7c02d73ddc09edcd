package app.feed;

import kotlin.jvm.functions.Function1;

/** Opens a named child module under a service module and lets block register its components. */
public final class GraphRouter {
    private GraphRouter() {
    }

    public static ServiceModule route(ServiceModule parent, String name, Function1<? super ServiceModule, ?> block) {
        ServiceModule child = new ServiceModule(name, parent.getRegistry(), parent);
        block.invoke(child);
        return child;
    }
}
