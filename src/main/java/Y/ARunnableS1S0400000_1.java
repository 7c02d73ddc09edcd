/*
 * Runs one of two completion steps, chosen by kind, that end a wait for a system state broadcast.
 * Each step cancels the pending timeout runnable held in a shared ObjectRef4, unregisters the
 * broadcast receiver from the Application and hands the current state to a Kotlin callback. Kind 0
 * uses the Bluetooth helper and kind 1 the Wi-Fi scan host; any other kind does nothing.
 */
package Y;

import app.feed.BluetoothSupport;
import app.feed.ObjectRef4;
import app.feed.ScanHost;
import app.feed.ScanReceiver;
import app.feed.SignalReceiver;

import android.app.Application;

import kotlin.jvm.functions.Function1;

public class ARunnableS1S0400000_1 implements Runnable {
    public Object timeoutRef;
    public Object application;
    public Object receiver;
    public Object callback;
    /**
     * Selects the branch in run; only 0 and 1 have any effect.
     */
    public final int kind;

    public ARunnableS1S0400000_1(Object timeoutRef, Object application, Object receiver, Object callback, int kind) {
        this.kind = kind;
        this.timeoutRef = timeoutRef;
        this.application = application;
        this.receiver = receiver;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Function1 function1;
        switch (this.kind) {
            case 0:
                // The timeout runnable must be removed while the holder still points to it,
                // because replacing element first would leave the posted timeout on the handler.
                BluetoothSupport.handler.removeCallbacks((Runnable) ((ObjectRef4) this.timeoutRef).element);
                ((ObjectRef4) this.timeoutRef).element = BluetoothSupport.placeholder;
                ((Application) this.application).unregisterReceiver((SignalReceiver) this.receiver);
                function1 = (Function1) this.callback;
                // The state is read at call time, after the receiver has been unregistered.
                function1.invoke(BluetoothSupport.getBluetoothState());
                return;
            case 1:
                ScanHost.handler.removeCallbacks((Runnable) ((ObjectRef4) this.timeoutRef).element);
                ((ObjectRef4) this.timeoutRef).element = ScanHost.placeholder;
                ((Application) this.application).unregisterReceiver((ScanReceiver) this.receiver);
                function1 = (Function1) this.callback;
                function1.invoke(ScanHost.getWifiState());
                return;
            default:
                return;
        }
    }
}
