package lambdas;

import app.feed.TransmissionConnectionCallback;
import app.feed.Transmission;

/**
 * Runnables of Transmission, picked by index. 271 to 273 tell every listener of the transmission
 * about a state change; 274 runs the captured task.
 */
public final class RunnableWrapper implements Runnable {
    public final Object target;
    public final int index;

    public RunnableWrapper(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void run() {
        switch (index) {
            case 271:
                // resume: the transmission runs again, so its listeners hear that it is connected.
                for (TransmissionConnectionCallback listener : ((Transmission) target).listeners) {
                    listener.onStart();
                }
                break;
            case 272:
                // reset: the connection could not be set up, so its listeners hear that it closed.
                for (TransmissionConnectionCallback listener : ((Transmission) target).listeners) {
                    listener.onClose();
                }
                break;
            case 273:
                // pause: the transmission stopped running, so its listeners hear it was cancelled.
                for (TransmissionConnectionCallback listener : ((Transmission) target).listeners) {
                    listener.onCancel();
                }
                break;
            case 274:
                // postOnMain: the task handed in runs on the main looper.
                ((Runnable) target).run();
                break;
            default:
                break;
        }
    }
}
