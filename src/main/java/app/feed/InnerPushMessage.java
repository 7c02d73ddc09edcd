/*
 * Represents one in-app push message. Gson fills the final fields from their JSON keys, while the
 * transient source, processed flag and tracker live only in memory. The tracker is a lazy holder
 * that is created in the constructors and again on Java deserialization. updateFrom, getTracker
 * and toString all read through it, so tracker state is left out of Java serialization.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

public final class InnerPushMessage implements Serializable {
    /**
     * Single shared companion instance; the byte argument is ignored.
     */
    public static final MessageCompanion Companion = new MessageCompanion((byte) 0);
    public static final String TAG = "InnerPushMessage";

    @SerializedName("protocol")
    public final int protocol;

    @SerializedName("version")
    public final int version;

    @SerializedName("id")
    public final long id;

    @SerializedName("create_time")
    public final long createTime;

    @SerializedName("type")
    public final int type;

    @SerializedName("command_type")
    public final int commandType;

    @SerializedName("push_label")
    public final String pushLabel;

    @SerializedName("pre_message_create_time")
    public final long preMessageCreateTime;

    @SerializedName("integrity_check")
    public final boolean integrityCheck;

    @SerializedName("ui_template")
    public final PushUiTemplate uiTemplate;

    @SerializedName("config")
    public final PushConfig config;

    @SerializedName("biz_extra")
    public final String bizExtra;

    @SerializedName("notice_info")
    public final NoticeInfo noticeInfo;

    @SerializedName("is_notice")
    public final boolean isNotice;

    @SerializedName("mark_status")
    public final boolean markStatus;

    @SerializedName("use_converter")
    public final boolean useConverter;

    @SerializedName("event_tracker")
    public final String eventTracker;

    @SerializedName("rule_id")
    public long ruleId;

    /**
     * After Java deserialization hasProcessed is false and source is null, because this class's
     * constructor does not run. Only tracker is restored, in readObject.
     */
    public transient boolean hasProcessed;

    public transient PushPlatform source;

    public transient LazyFactoryValue tracker;

    public InnerPushMessage() {
        // Mask 1048575 sets the low 20 bits, so every defaulted argument takes its default:
        // protocol 1, id 0, type 0, commandType 0, null template and config, and markStatus true.
        this(0, 0L, 0, 0, null, null, false, 1048575);
    }

    /**
     * Uses every argument as given. version, createTime, ruleId and the other unset fields become
     * zero or null, and source starts as FROM_PULLER.
     */
    public InnerPushMessage(int protocol, long id, int type, int commandType, PushUiTemplate pushUiTemplate, PushConfig pushConfig, boolean markStatus) {
        this.protocol = protocol;
        this.version = 0;
        this.id = id;
        this.createTime = 0L;
        this.type = type;
        this.commandType = commandType;
        this.pushLabel = null;
        this.preMessageCreateTime = 0L;
        this.integrityCheck = false;
        this.uiTemplate = pushUiTemplate;
        this.config = pushConfig;
        this.bizExtra = null;
        this.isNotice = false;
        this.noticeInfo = null;
        this.markStatus = markStatus;
        this.useConverter = false;
        this.eventTracker = null;
        this.ruleId = 0L;
        this.hasProcessed = false;
        this.source = PushPlatform.FROM_PULLER;
        this.tracker = LazyFactory.create(StringTable.get$arr$(582));
    }

    public InnerPushMessage(int protocol, long id, int type, int commandType, PushUiTemplate pushUiTemplate, PushConfig pushConfig, boolean markStatus, int mask) {
        // Each set mask bit replaces its argument with a default: bit 1 gives protocol 1, bit 4 id
        // 0, bit 32 type 0, bit 64 commandType 0, bit 1024 a null template, bit 2048 a null config
        // and bit 32768 markStatus true. For example, mask 33 gives protocol 1 and type 0 while
        // the other arguments keep their passed values.
        protocol = (mask & 1) != 0 ? 1 : protocol;
        id = (mask & 4) != 0 ? 0L : id;
        type = (mask & 32) != 0 ? 0 : type;
        commandType = (mask & 64) != 0 ? 0 : commandType;
        pushUiTemplate = (mask & 1024) != 0 ? null : pushUiTemplate;
        pushConfig = (mask & 2048) != 0 ? null : pushConfig;
        markStatus = (mask & 32768) != 0 ? true : markStatus;
        this.protocol = protocol;
        this.version = 0;
        this.id = id;
        this.createTime = 0L;
        this.type = type;
        this.commandType = commandType;
        this.pushLabel = null;
        this.preMessageCreateTime = 0L;
        this.integrityCheck = false;
        this.uiTemplate = pushUiTemplate;
        this.config = pushConfig;
        this.bizExtra = null;
        this.isNotice = false;
        this.noticeInfo = null;
        this.markStatus = markStatus;
        this.useConverter = false;
        this.eventTracker = null;
        this.ruleId = 0L;
        this.hasProcessed = false;
        this.source = PushPlatform.FROM_PULLER;
        this.tracker = LazyFactory.create(StringTable.get$arr$(582));
    }

    /**
     * Records where the message came from and stamps the tracker. showTime is set to now and
     * durationMillis to now minus createTime, so a createTime of 1000 and a clock of 4000 give
     * 3000.
     */
    public final void updateFrom(PushPlatform pushPlatform) {
        this.source = pushPlatform;
        getTracker().showTime = System.currentTimeMillis();
        getTracker().durationMillis = System.currentTimeMillis() - this.createTime;
        getTracker().source = pushPlatform;
    }

    /**
     * Every tracker access goes through the lazy holder created in the constructor or on
     * deserialization.
     */
    public final InnerPushTracker getTracker() {
        return (InnerPushTracker) this.tracker.getValue();
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // Without this step the transient tracker would be null after deserialization, and
        // getTracker would throw NullPointerException.
        this.tracker = LazyFactory.create(StringTable.get$arr$(582));
    }

    @Override
    public final String toString() {
        return "InnerPushMessage{proto=" + this.protocol + ",version=" + this.version + ",id=" + this.id + ",type=" + this.type + ",commandType=" + this.commandType + ",from=" + getTracker().source + ",createTime=" + this.createTime + '}';
    }
}
