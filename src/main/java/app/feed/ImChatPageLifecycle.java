package app.feed;

/** Marks a Spark page as an IM chat page of the given biz ("message" or "conversation"). */
public final class ImChatPageLifecycle {
    private final String bizType;

    public ImChatPageLifecycle(String bizType) {
        this.bizType = bizType;
    }

    public String getBizType() {
        return bizType;
    }
}
