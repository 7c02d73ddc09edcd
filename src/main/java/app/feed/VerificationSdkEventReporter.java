/*
 * Receives an SDK event code together with a reason text and a verify type.
 */
package app.feed;

public interface VerificationSdkEventReporter {

    void report(int event, String reason, long verifyType);
}
