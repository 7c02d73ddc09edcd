package app.feed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Routes each gesture callback to the items' listeners in priority order. A boolean callback stops
 * at the first listener that returns true, and that item is handed to onHandled; a void callback
 * reaches every listener.
 */
public final class ItemInvocationHandler implements InvocationHandler {
    public final ItemList items;
    public final ItemCallback onHandled;

    public ItemInvocationHandler(ItemList items, ItemCallback onHandled) {
        this.items = items;
        this.onHandled = onHandled;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        }
        boolean returnsBoolean = method.getReturnType() == boolean.class;
        // A copy, because onHandled reorders the list.
        List<ListItem> snapshot = new ArrayList<>(items.items);
        for (ListItem item : snapshot) {
            if (!method.getDeclaringClass().isInstance(item.listener)) {
                continue;
            }
            Object result;
            try {
                result = method.invoke(item.listener, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (returnsBoolean && Boolean.TRUE.equals(result)) {
                onHandled.accept(item);
                return true;
            }
        }
        return returnsBoolean ? Boolean.FALSE : null;
    }
}
