package app.feed

import com.google.android.play.core.a.a_2

class TaskCompleteListener<TResult>(
    private var expectedResult: Boolean?,
    private var nextListener: OnCompleteListener<TResult>?
) : OnCompleteListener<TResult> {

    override fun onComplete(task: Task<TResult>) {
        // The count is read only from a successful task that has a result. Publishing also
        // needs expectedResult to be exactly true; null does not publish.
        if (task.isSuccessful() && task.getResult() != null) {
            UpdateBadgeHelper.dialogShowCount = (task.getResult() as a_2).L
            if (expectedResult == true) {
                UpdateBadgeHelper.requestQueue.publish(UpdateBadgeHelper.dialogShowCount)
            }
        }
        // The chained listener is called on every path.
        nextListener?.onComplete(task)
    }
}
