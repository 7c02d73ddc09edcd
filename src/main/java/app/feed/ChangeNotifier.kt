package app.feed

import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicInteger

/**
 * Tells observers that a model's stored data changed: each notifyChanged() posts the next change
 * count to [changes]. Written with little to go on: FriendsListMerger, its only caller, calls it
 * when a first response is stored.
 */
class ChangeNotifier {
    private val count = AtomicInteger()

    val changes = MutableLiveData<Int>()

    fun notifyChanged() {
        changes.postValue(count.incrementAndGet())
    }
}
