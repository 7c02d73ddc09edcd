/*
 * Holds one capability request: its type, level, timeout bookkeeping and the state the scheduler
 * tracks. The constructor picks queue order and timeout strategy from the type and stamps the
 * creation time. remainingTime measures what is left at commit, and compareTo gives the TreeSet
 * order that RequestScheduler polls from, keyed on the other request's queue order.
 */
package app.feed;

import android.ss.com.vboost.CapabilityType;

public class VboostCapabilityRequest implements Comparable {
    public CapabilityState key;

    public QueueOrder queueOrder;
    public TimeoutStrategy timeoutStrategy;

    public Request extra; // 业务层的Request

    public CapabilityType type;

    /** 以频率切点为例，分为最大MAX与最小MIN两种 **/
    public Level level; // 频率档位

    public long timeoutMs;

    /**
     * Both start at construction; commitTime is restamped when the scheduler polls the request
     * from its queue.
     */
    public long createTime;
    public long commitTime;

    /**
     * Only the wait up to commit is subtracted: timeoutMs 1000, created at 0 and committed at 300,
     * gives 700; time after commit is not counted.
     */
    public final long remainingTime() {
        return timeoutMs - (commitTime - createTime);
    }

    /**
     * A value of 2 sends the request through the scheduler's queue, and any other value makes
     * enqueue run it directly.
     */
    public int state; // 用于区分是否是C/S两套接口调用
    public boolean expired;
    public boolean persistent;
    public ClassCounts classInfo;

    public TimeoutTask timeoutTask;

    @Override
    public String toString() {
        // tid, priority, cluster and info are printed as fixed 0 or null.
        return "Request{" +
                "type=" + type +
                ", level="+level+
                ", timeout=" + timeoutMs +
                ", tid=" + 0 +
                ", priority=" + 0 +
                ", cluster=" + null +
                ", timeoutStrategy=" + timeoutStrategy +
                ", createTime=" + createTime +
                ", updateStrategy=" + queueOrder +
                ", info=" + null +
                ", commitTime=" + commitTime +
                ", task=" + timeoutTask +
                '}';
    }

    // Query type info from CapabilityType
    public VboostCapabilityRequest(CapabilityType t) {
        type = t;

        // Types not named in a switch keep a null queueOrder or timeoutStrategy.
        switch (type) {
            case IO_PRELOAD:
            case THUMB_FETCH:
            case PRESET_SCENE:
            case CPU_AFFINITY:
            case TASK_PRIORITY:
            case VIBRATE_ENHANCE:
            case IDLE_STATE:
            case NETWORK_ENHANCE:
                queueOrder = QueueOrder.FIFO;
                break;
            case CPU_FREQ_MAX:
            case CPU_CORE_MAX:
            case GPU_FREQ_MAX:
            case BUS_FREQ_MAX:
            case UFS_FREQ_MAX:
                queueOrder = QueueOrder.SMALL;
                break;

            case CPU_FREQ_MIN:
            case CPU_CORE_MIN:
            case GPU_FREQ_MIN:
            case BUS_FREQ_MIN:
            case UFS_FREQ_MIN:
                queueOrder = QueueOrder.LAGER;
                break;
        }

        switch (type) {
            case IO_PRELOAD:
            case THUMB_FETCH:
                timeoutStrategy = TimeoutStrategy.ONE_TIME;
                break;

            case PRESET_SCENE:
            case CPU_AFFINITY:
            case TASK_PRIORITY:
            case VIBRATE_ENHANCE:
            case IDLE_STATE:
                timeoutStrategy = TimeoutStrategy.USER_CANCEL;
                break;

            case GPU_FREQ_MAX:
            case GPU_FREQ_MIN:
            case BUS_FREQ_MAX:
            case BUS_FREQ_MIN:
            case CPU_FREQ_MAX:
            case CPU_CORE_MAX:
            case CPU_FREQ_MIN:
            case CPU_CORE_MIN:
            case UFS_FREQ_MIN:
            case UFS_FREQ_MAX:
                timeoutStrategy = TimeoutStrategy.USE_OURS;
                break;

        }

        createTime = System.currentTimeMillis();
        commitTime = createTime;
    }

    @Override
    public int compareTo(Object o) {
        // The other request's queueOrder picks the rule, and a negative result places this request
        // earlier, so pollFirst takes the lowest.
        VboostCapabilityRequest right = (VboostCapabilityRequest) o;

        // orders by queueOrder
        switch (right.queueOrder) {

            // Higher level ordinal first; a null level sorts after a non-null one. Then
            // larger timeout, then older createTime.
            case LAGER:
                // 左level为空而右不为空，或左更小，左排后
                if (level == null ? right.level != null
                        : right.level != null && level.ordinal() < right.level.ordinal()) {
                    // Example: ordinal 3 here and 5 there gives 1, so the level-5 request is
                    // polled first.
                    return  1;
                } else if (level == right.level) {
                    // level相同，timeout大的排前
                    if (timeoutMs < right.timeoutMs) {
                        return 1;
                    } else if (timeoutMs == right.timeoutMs) {
                        // 如果2者level、timeout相同，但谁老优先
                        if (this.createTime <= right.createTime) {
                            if (createTime == right.createTime) {
                                // Returning 0 makes TreeSet.add reject the later request as a
                                // duplicate, so enqueue does not queue it.
                                return 0;
                            }
                            return -1;
                        }
                        return 1;
                    }
                    return -1;
                }
                return -1;

            case SMALL:
                // SMALL puts the lower level ordinal first, so ordinal 2 comes before 4; timeout
                // plays no part here.
                if (level.ordinal() > right.level.ordinal()) {
                    return  1;
                } else if (level.ordinal() == right.level.ordinal()) {
                    // 如果2者level相同，但谁老优先
                    if (this.createTime <= right.createTime) {
                        if (createTime == right.createTime) {
                            return 0;
                        }
                        return -1;
                    }
                    return 1;
                }
                return -1;

            // FIFO puts the older request first and never returns 0, so TreeSet never drops one as
            // a duplicate.
            case FIFO:
                if (this.createTime > right.createTime) {
                    return 1;
                }
                return -1;

            // LIFO reverses that: the newer request comes first, and equal times compare as 0.
            case LIFO:
                if (this.createTime >= right.createTime) {
                    if (createTime == right.createTime) {
                        return 0;
                    }
                    return -1;
                }
                return 1;

            // Any other order falls back to older first.
            default:
                if (this.createTime <= right.createTime) {
                    if (createTime == right.createTime) {
                        return 0;
                    }
                    return -1;
                }
                return 1;
        }
    }
}
