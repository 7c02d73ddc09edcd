/*
 * Builds a full-size GestureFrameLayout whose gesture callbacks all pass through a dynamic proxy
 * to an ItemInvocationHandler working over a priority-sorted ItemList. The constructor creates the
 * items, an ItemSwapper and the handler first, then the proxy listener, then the view, so the
 * listener is set before the view joins the optional parent group. addItem keeps the list in
 * descending priority order.
 */
package app.feed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Objects;

public final class GestureContainerImpl implements GestureContainer {
    public final InvocationHandler handler;
    public final GestureListener listener;
    public final GestureFrameLayout view;
    public Context context;
    public ViewGroup parentGroup;
    public final ItemList items;

    public GestureContainerImpl(Context context, ViewGroup viewGroup) {
        this.context = context;
        this.parentGroup = viewGroup;
        this.items = new ItemList();
        ItemSwapper itemSwapper = new ItemSwapper(this);
        ItemInvocationHandler itemInvocationHandler = new ItemInvocationHandler(this.items, itemSwapper);
        this.handler = itemInvocationHandler;
        // The listener is a proxy that forwards every gesture callback to the handler.
        Class<?> cls = getClass();
        Class[] clsArr = new Class[1];
        clsArr[0] = GestureListener.class;
        // Proxy.newProxyInstance returns an object implementing only GestureListener, so every
        // interface method, including the ones GestureAdapter supplies defaults for, is routed to
        // the handler.
        Object newProxyInstance = Proxy.newProxyInstance(cls.getClassLoader(), clsArr, itemInvocationHandler);
        Objects.requireNonNull(newProxyInstance, "");
        this.listener = (GestureListener) newProxyInstance;
        this.view = new GestureFrameLayout(this.context, '\0');
        GestureFrameLayout gestureFrameLayout = this.view;
        gestureFrameLayout.listener = this.listener;
        this.view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // With a null parent the view is created but never attached; the caller must add getView()
        // to a layout itself.
        if (this.parentGroup != null) {
            this.parentGroup.addView(this.view);
        }
    }

    @Override
    public final FrameLayout getView() {
        return this.view;
    }


    @Override
    public final void addItem(ListItem listItem) {
        ItemList itemList = this.items;
        // The new item goes in at the front, then the whole list is sorted again with
        // ItemComparator, so the list stays in descending priority order.
        itemList.items.add(0, listItem);
        ListSorter.sort(itemList.items, itemList.comparator);
    }
}
