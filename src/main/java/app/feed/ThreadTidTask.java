package app.feed;

import com.bytedance.common.jato.Jato;

/**
 * Start of a Jato priority boost of the thread whose id it captures, posted when the feed starts
 * dragging. It counts the boost in JatoRunCounter and, with switch 1 on, raises the thread to the
 * highest priority (-20). The JatoPriorityRunnable of kind 2 posted 1000 ms later ends the boost:
 * it resets the priority and takes the count back.
 */
public final class ThreadTidTask implements Runnable {
    public final int threadId;

    public ThreadTidTask(int threadId) {
        this.threadId = threadId;
    }

    @Override
    public void run() {
        JatoRunCounter.count++;
        if (JatoSwitch.isOn(1) && Jato.isInited()) {
            Jato.setPriority(threadId, -20);
        }
    }
}
