/*
 * Pairs a Popup with the scene that triggered it and the config it is scheduled under, and turns
 * each PopupEvent into bookkeeping. For every event except FAIL, a timed task runs first on the
 * caller's thread. The switch then posts fail and cancel work to ThreadPools, and show, wait and
 * dismiss work to AppLogEventTracker's executor. Show and dismiss also save the name and a time in
 * PopupStorage.
 */
package app.feed;

import tasks.EventCallable;
import Y.ACallableS2S0200000_1;
import Y.ACallableS4S0100000_1;

import androidx.lifecycle.LifecycleObserver;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

public final class PopupItem
{
    public final Popup popup;
    /**
     * Read through getHost, which casts host.getValue() to LifecycleObserver, so a value of any
     * other type throws ClassCastException.
     */
    public final LazyFactoryValue host;
    public final PopupTriggerScene scene;
    public final PopupScheduleConfig config;
    /**
     * Wall-clock millis set when ON_POPUP_SHOW arrives; zero until then.
     */
    public long shownTime;
    /**
     * Wall-clock millis set when ON_POPUP_DISMISS arrives; zero until then.
     */
    public long dismissTime;
    
    public PopupItem(final Popup popup, final PopupTriggerScene scene, final PopupScheduleConfig config) {
        try {
            this.popup = popup;
            this.scene = scene;
            this.config = config;
            this.host = LazyFactory.create(new IndexedFunction(this, 18));
            // The name checked here comes from popup.getConfig(), not from the config argument
            // that toString prints. An empty name throws a checked Exception through sneakyThrow,
            // and a null popup or name throws NullPointerException.
            if (popup.getConfig().name.length() == 0) {
                final StringBuilder sb = new StringBuilder();
                sb.append("popupName of ");
                sb.append(popup);
                sb.append(" should not be empty");
                throw new Exception("");
            }
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    
    public final LifecycleObserver getHost() {
        return (LifecycleObserver)this.host.getValue();
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(((Object)this).getClass().getSimpleName());
        sb.append("(");
        sb.append(this.config.name);
        sb.append(")@");
        // For example, "PopupItem(home_tip)@12345" when the config name is home_tip.
        sb.append(this.hashCode());
        return sb.toString();
    }
    
    private final void dispatchEventTimed(final PopupEvent popupEvent) {
        if (popupEvent == PopupEvent.ON_POPUP_FAIL) {
            return;
        }
        final PopupItem item = this;
        final Function0 function0 = new PopupEventTask(item, popupEvent, 5);
        final long currentTimeMillis = System.currentTimeMillis();
        function0.invoke();
        // The synchronous task's run time, for example 5 ms, is posted with the event to the
        // ThreadPools executor.
        TaskExecutor.call(new EventCallable(item, popupEvent, System.currentTimeMillis() - currentTimeMillis, 3), ThreadPools.getExecutor(), null);
    }
    
    public final void onEvent(final PopupEvent popupEvent, final Object o) {
        if (popupEvent != PopupEvent.ON_POPUP_FAIL) {
            // This runs before the switch, so the timed task sees shownTime and dismissTime as
            // they were before this event.
            this.dispatchEventTimed(popupEvent);
        }
        switch (popupEvent) {
            case ON_POPUP_FAIL: {
                // FAIL needs o to be a PopupException and CANCEL a PopupDismissReason; null throws,
                // and other types fail the cast.
                Objects.requireNonNull(o, "");
                final PopupException ex = (PopupException)o;
                TaskExecutor.call(new ACallableS2S0200000_1(this, ex, 54), ThreadPools.getExecutor(), null);
                break;
            }
            case ON_POPUP_CANCEL: {
                Objects.requireNonNull(o, "");
                final PopupDismissReason dismissReason2 = (PopupDismissReason)o;
                TaskExecutor.call(new ACallableS2S0200000_1(this, dismissReason2, 53), ThreadPools.getExecutor(), null);
                break;
            }
            case ON_POPUP_DISMISS: {
                this.dismissTime = System.currentTimeMillis();
                PopupStorage.setPopupKey(this.config.name);
                // This writes the same storage slot as the show time below, so the slot holds
                // whichever of the two came last.
                PopupStorage.setDismissTime(this.dismissTime);
                TaskExecutor.call(new ACallableS4S0100000_1(this, 146), AppLogEventTracker.getExecutor(), null);
                break;
            }
            case ON_POPUP_WAIT: {
                TaskExecutor.call(new ACallableS4S0100000_1(this, 145), AppLogEventTracker.getExecutor(), null);
                break;
            }
            case ON_POPUP_SHOW: {
                this.shownTime = System.currentTimeMillis();
                PopupStorage.setPopupKey(this.config.name);
                // The show time is also stored through setDismissTime, as PopupStorage.recordShow
                // does.
                PopupStorage.setDismissTime(this.shownTime);
                TaskExecutor.call(new ACallableS4S0100000_1(this, 147), AppLogEventTracker.getExecutor(), null);
                break;
            }
            default: {
                break;
            }
        }
    }
    
    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
