package app.feed;

/**
 * Holds an image view's controller and hierarchy together and tracks whether the controller is
 * attached. The controller counts only while it still draws into this holder's hierarchy.
 */
public final class ControllerHolder {
    public AbstractDraweeController controller;
    public BaseHierarchy hierarchy;
    public boolean controllerAttached;

    public final boolean isControllerValid() {
        return controller != null && controller.hierarchy == hierarchy;
    }

    /** The drawable of the held hierarchy; null without one. */
    public final android.graphics.drawable.Drawable getTopLevelDrawable() {
        return hierarchy == null ? null : hierarchy.getTopLevelDrawable();
    }

    /** The holder leaves the window (a replaced holder is let go): its controller is detached. */
    public final void onDetach() {
        detachController();
    }

    /** Marks the controller detached and queues its deferred release; does nothing if not attached. */
    public final void detachController() {
        if (!controllerAttached) {
            return;
        }
        controllerAttached = false;
        new ControllerEnqueueTask(this).run();
    }
}
