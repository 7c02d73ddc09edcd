package app.feed;

/**
 * Reports the account-appeal popup: its steps ("0" to "3") and its named outcomes such as
 * "pop_appeal_failed" (see PushTask kind 0).
 */
public interface AppealReporter {
    void reportAppealStep(String step);

    void reportAppealEvent(String event);
}
