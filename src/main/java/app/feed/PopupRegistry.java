/*
 * Maps popup names to component classes, kept in insertion order, and makes a fresh component for
 * each request.
 */
package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PopupRegistry {
    public final Map<String, Class<? extends PopupComponent>> popupClasses = new LinkedHashMap<String, Class<? extends PopupComponent>>();

    public final PopupComponent create(final String name, final PopupShowDismissCallback callback) {
        try {
            final Class<? extends PopupComponent> clazz = this.popupClasses.get(name);
            // An unregistered name yields null rather than an error.
            if (clazz == null) {
                return null;
            }
            // Uses the class's no-argument constructor; reflective failures such as
            // InstantiationException are rethrown unchecked through sneakyThrow.
            final PopupComponent popupComponent = (PopupComponent)clazz.newInstance();
            if (popupComponent == null) {
                return null;
            }
            // Each new component gets the callback passed in, which is not checked for null.
            popupComponent.callback = callback;
            return popupComponent;
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /** The component of a popup style, made as create makes it. */
    public final PopupComponent createFragment(final String style, final PopupShowDismissCallback callback) {
        return create(style, callback);
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
