/*
 * Wraps the popup-click arguments in a ClickRegPopUpTask and passes it to TaskExecutor together
 * with the executor that AppLogEventTracker supplies.
 */
package app.feed;

public final class LoginTaskSubmitter {
    public static void submitLoginTask(AccountCallback callbacks, Boolean backClickSource,
                                       String showType, int showNum, long closeTime) {
        TaskExecutor.execute(new ClickRegPopUpTask(callbacks, backClickSource, showType,
                showNum, closeTime), AppLogEventTracker.getExecutor(), null);
    }
}
