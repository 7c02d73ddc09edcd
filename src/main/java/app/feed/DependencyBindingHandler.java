package app.feed;

import kotlin.jvm.functions.Function1;

/**
 * Providers of the values an edit page's components resolve by key, chosen by index. Each one
 * reads the value from the EditPageHost at the end of the chain of ActionBindingHandlers that set
 * the binding up (each handler captures the one that created it):
 * 147 cover info and 148 preview page data (edit cover node, 117 - 121 - host);
 * 149 preview config (edit "preview" node, 119 - 120 - 121 - host);
 * 150 cover info and 151 publish context (publish cover node, 124 - 128 - host);
 * 152 preview config (publish "preview" node, 126 - 127 - 128 - host).
 * The module argument is not read.
 */
public final class DependencyBindingHandler implements Function1<ServiceModule, Object> {
    public final Object captured;
    public final int index;

    public DependencyBindingHandler(Object captured, int index) {
        this.captured = captured;
        this.index = index;
    }

    @Override
    public Object invoke(ServiceModule module) {
        switch (index) {
            case 147:
                return host(2).getCoverInfo();
            case 148:
                return host(2).getPreviewPageData();
            case 149:
                return host(3).getPreviewConfig();
            case 150:
                return host(2).getCoverInfo();
            case 151:
                return host(2).getPublishContext();
            case 152:
                return host(3).getPreviewConfig();
            default:
                return null;
        }
    }

    /** The page held depth handlers below this one's captured handler. */
    private EditPageHost host(int depth) {
        Object value = captured;
        for (int i = 0; i < depth; i++) {
            value = ((ActionBindingHandler) value).captured;
        }
        return (EditPageHost) value;
    }
}
