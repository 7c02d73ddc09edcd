/*
 * Bridges task results to a TwoStepActionListener: a failure triggers the listener's first step,
 * and a success triggers its second step only when a task is also set; with no listener, nothing
 * happens.
 */
package app.feed;

public final class ExecutorTaskCallback extends TaskCallbackBase<ExecutorTask, TwoStepActionListener> {
    @Override
    public final void onError(Exception exc) {
        TwoStepActionListener twoStepActionListener = (TwoStepActionListener) this.listener;
        if (twoStepActionListener != null) {
            twoStepActionListener.onFirstStep();
        }
    }

    @Override
    public final void onSuccess() {
        TwoStepActionListener twoStepActionListener = (TwoStepActionListener) this.listener;
        if (!(twoStepActionListener == null || ((ExecutorTask) this.task) == null)) {
            twoStepActionListener.onSecondStep();
        }
    }
}
