/*
 * Immutable bundle of upload task settings: holders for the task, cancel handles and callbacks,
 * plus rewrite, priority and background flags. Equality, hash and text form all use the seven
 * constructor arguments in constructor order, so two configs compare by those values alone.
 */
package app.feed;

import java.util.Objects;

public final class UploadTaskConfig {
    public final CameraParams callbackHolder;
    public final CancelCallbackHolder cancelCallbackHolder;
    public final boolean forceReWrite;
    public final int globalPriority;
    public final boolean isBackground;
    public final IntValueHolder taskHolder;
    public final PublishTaskCancelHandle uploadHolder;
    /** Built from taskHolder; not part of fieldValues. */
    public final UploadTaskInfo taskInfo;
    public UploadTaskConfig(IntValueHolder taskHolder, PublishTaskCancelHandle uploadHolder, CameraParams callbackHolder, boolean forceReWrite, CancelCallbackHolder cancelCallbackHolder, int globalPriority, boolean isBackground) {
        this.taskHolder = taskHolder;
        this.uploadHolder = uploadHolder;
        this.callbackHolder = callbackHolder;
        this.forceReWrite = forceReWrite;
        this.cancelCallbackHolder = cancelCallbackHolder;
        this.globalPriority = globalPriority;
        this.isBackground = isBackground;
        this.taskInfo = new UploadTaskInfo(taskHolder);
    }
    private Object[] fieldValues() {
        // Primitives are boxed so the array can be compared element by element and hashed with
        // Objects.hash.
        return new Object[]{this.taskHolder, this.uploadHolder, this.callbackHolder, Boolean.valueOf(this.forceReWrite), this.cancelCallbackHolder, Integer.valueOf(this.globalPriority), Boolean.valueOf(this.isBackground)};
    }
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only another UploadTaskConfig can be equal; because the class is final, no subclass can
        // take part.
        if (obj instanceof UploadTaskConfig) {
            return FormatUtils.arrayEquals(((UploadTaskConfig) obj).fieldValues(), fieldValues());
        }
        return false;
    }
    @Override
    public final int hashCode() {
        return Objects.hash(fieldValues());
    }
    @Override
    public final String toString() {
        // The seven placeholders match the seven array entries.
        return FormatUtils.format2("UploadTaskConfig:%s,%s,%s,%s,%s,%s,%s", fieldValues());
    }
}
