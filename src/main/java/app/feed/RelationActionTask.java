/*
 * Describes one relation action: its key, mutable state, type, label, listener and the activity it
 * belongs to. equals, hashCode and toString come from values(), which includes state, so the hash
 * changes whenever state changes.
 */
package app.feed;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public final class RelationActionTask
{
    public final String key;
    public final int type;
    public final String label;
    public final RelationActionListener callback;
    /**
     * A weak reference, so a waiting task does not keep the activity from being garbage collected.
     */
    public final WeakReference<Activity> activityRef;

    /**
     * A process-wide counter starting at 0; nothing in this class reads or advances it.
     */
    public static final AtomicInteger idCounter = new AtomicInteger(0);
    /**
     * The only non-final field; because it is part of equals and hashCode, change it only while
     * the task is not a key in a hash set or map.
     */
    public int state;

    private Object[] values(){
        // The order matches the six %s slots in toString.
        Object[] values=new Object[]{key,state,Integer.valueOf(type),label,callback,activityRef};
        return values;
    }

    public boolean equals(Object o) {
        if(this==o)
            return true;
        if(!(o instanceof RelationActionTask))
            return false;
        return FormatUtils.arrayEquals(((RelationActionTask)o).values(),values());
    }

    public int hashCode() {
        return Objects.hash(values());
    }

    public String toString() {
        return FormatUtils.format2("RelationActionTask:%s,%s,%s,%s,%s,%s",values());
    }

    public RelationActionTask(String key, int state, int type, String label, RelationActionListener callback, WeakReference<Activity> activityRef) {
        this.key=key;
        this.state=state;
        this.type=type;
        this.label=label;
        this.callback=callback;
        this.activityRef=activityRef;
    }
}
