package app.feed;

public interface EventReporter3 {

    /**
     * Reports an event code together with a reason and a verify type.
     */
    void report(int event, String reason, long verifyType);
}
