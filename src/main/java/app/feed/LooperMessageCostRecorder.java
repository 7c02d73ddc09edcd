/*
 * Times main-looper work from paired beginMessage and endMessage calls, each taking a thread CPU
 * time and uptime snapshot. endMessage decides whether the finished message is recorded alone,
 * folded into the stackSampler aggregate, or closes that aggregate; beginMessage makes the
 * matching choice for the idle gap before it. All methods synchronize on the recorder because they
 * share the trackers and the messageRunning flag. takeSample measures the running message or idle
 * gap so far, touching only cpuSampler.
 */
package app.feed;

import android.os.SystemClock;

import com.bytedance.crash.jni.NativeBridge;

import java.util.ArrayList;
import java.util.List;

// Tracks the cost of main looper messages and of the idle gaps between them.
public final class LooperMessageCostRecorder {
    /**
     * Holds the running message's start and end snapshots; it is cleared when the message ends.
     */
    public final MessageCostTracker currentRecord = new MessageCostTracker(this);   // current message
    /**
     * After each message it holds a copy of that message, so its end snapshot is where the next
     * idle gap starts.
     */
    public final MessageCostTracker idleRecord = new MessageCostTracker(this);       // between messages

    /**
     * endMessage copies each message kept for merging into it, or null to clear it.
     */
    public final MessageAggregate stackSampler = new MessageAggregate(this, (byte) 0);
    public final SimpleMessageCost threadSampler = new SimpleMessageCost(this);
    public final ConditionalMessageCost cpuSampler = new ConditionalMessageCost(this);
    public final MessageRingBuffer sampleRing = new MessageRingBuffer();

    public boolean messageRunning = false;

    // Returns snapshot of collected message costs, oldest first
    public final List<MessageRecord> getSamples() {
        synchronized (this) {
            MessageRingBuffer ring = sampleRing;
            ArrayList<MessageRecord> list = new ArrayList<>();
            // Capacity is taken as 100. Below it the list is already oldest first; for example, 7
            // entries are copied in order.
            if (ring.buffer.size() == 100) {
                // buffer is full: the oldest entry sits at the write index, the slot after the
                // cursor (the last one written)
                int writeIndex = (ring.cursor + 1) % 100;
                // For example, cursor 41 gives write index 42: entries 42 to 99 come first, then 0
                // to 41.
                for (int i = writeIndex; i < ring.buffer.size(); i++) {
                    list.add(ring.buffer.get(i));
                }
                for (int i = 0; i < writeIndex; i++) {
                    list.add(ring.buffer.get(i));
                }
            } else {
                list.addAll(ring.buffer);
            }
            return list;
        }
    }

    // Message start dispatch
    public final void beginMessage(String messageInfo) {
        synchronized (this) {
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            long uptimeMillis = SystemClock.uptimeMillis();
            currentRecord.startSnapshot.setFields(messageInfo, currentThreadTimeMillis, uptimeMillis);
            // messageRunning tells takeSample whether to measure from this start or from the last
            // end.
            messageRunning = true;

            // the idle gap runs from the end of the last message to the start of this one
            threadSampler.startSnapshot.copyFrom(idleRecord.endSnapshot);
            threadSampler.endSnapshot.copyFrom(currentRecord.startSnapshot);
            threadSampler.startSnapshot.name = "no message running";
            // A slow gap is recorded by itself. Otherwise nothing happens unless
            // stackSampler.isSlow holds with the gap; then a positive costDiff records the
            // aggregate, and any other value records the gap.
            if (!threadSampler.isSlow(null)) {
                if (!stackSampler.isSlow(threadSampler)) {
                    return;
                }
                if (stackSampler.costDiff(threadSampler) > 0L) {
                    stackSampler.recordNext();
                    return;
                }
            }
            threadSampler.recordNext();
        }
    }

    public final MessageRecord takeSample() {
        synchronized (this) {
            MessageRecord messageRecord = new MessageRecord();
            ConditionalMessageCost sampler = cpuSampler;
            long uptimeMillis = SystemClock.uptimeMillis();
            int myPid = android.os.Process.myPid();
            // A value of -1 stands for a missing CPU time when the native library is not loaded.
            long threadCpuTime = NativeBridge.isSoLoaded ? NativeBridge.nGetThreadCpuTimeMills(myPid) : -1L;
            // While a message runs, the sample spans from its start. Between messages it spans
            // from the last end and is named like an idle gap.
            if (sampler.config.messageRunning) {
                sampler.startSnapshot.copyFrom(currentRecord.startSnapshot);
            } else {
                sampler.startSnapshot.copyFrom(idleRecord.endSnapshot);
                sampler.startSnapshot.name = "no message running";
            }
            sampler.endSnapshot.setFields(sampler.startSnapshot.name, threadCpuTime, uptimeMillis);
            cpuSampler.fillRecord(messageRecord);
            return messageRecord;
        }
    }

    // Message end dispatch
    public final void endMessage(String messageInfo) {
        synchronized (this) {
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            long uptimeMillis = SystemClock.uptimeMillis();
            currentRecord.endSnapshot.setFields(messageInfo, currentThreadTimeMillis, uptimeMillis);

            MessageCostTracker recordToStore;
            // There are three cases. A slow message is recorded alone. One that leaves the
            // aggregate not slow is merged into it. One that would make the aggregate slow records
            // either the aggregate (positive costDiff) or the message. In the first and third
            // cases the aggregate is cleared.
            if (currentRecord.isSlow(null)) {
                currentRecord.recordNext();
                recordToStore = null;
            } else if (!stackSampler.isSlow(currentRecord)) {
                // keep aggregating the current message
                recordToStore = currentRecord;
            } else {
                if (stackSampler.costDiff(currentRecord) > 0L) {
                    stackSampler.recordNext();
                } else {
                    currentRecord.recordNext();
                }
                recordToStore = null;
            }

            // Order matters: idleRecord must copy currentRecord before it is cleared, or the next
            // idle gap would start from an empty snapshot.
            stackSampler.copyFrom(recordToStore);
            idleRecord.copyFrom(currentRecord);
            messageRunning = false;
            currentRecord.copyFrom((MessageCostTracker) null);
        }
    }
}
