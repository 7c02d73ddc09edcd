package app.feed.bridge;

import app.feed.CallStatus;
import app.feed.ResultSender;

/** What an async bridge method answers through: the level the call was allowed at and its sender. */
public final class CallbackHolder {
    public final CallStatus status;
    public final ResultSender sender;
    /** True until the one answer has been sent. */
    public boolean pending = true;

    public CallbackHolder(CallStatus status, ResultSender sender) {
        this.status = status;
        this.sender = sender;
    }
}
