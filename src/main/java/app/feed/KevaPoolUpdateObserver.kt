/*
 * Builds and dispatches a one-task chain running KevaCommonPoolUpdateTask only when the changed
 * value is false; any other value, including null, is ignored.
 */
package app.feed

import com.ss.android.ugc.aweme.performance.keva.task.KevaCommonPoolUpdateTask

object KevaPoolUpdateObserver : ChangeListener<Any?> {
    override fun onChanged(forKv: Any?) {
        if (forKv == false) {
            val chain = TaskChain()
            chain.addLegoTask(KevaCommonPoolUpdateTask.INSTANCE)
            chain.dispatch()
        }
    }
}
