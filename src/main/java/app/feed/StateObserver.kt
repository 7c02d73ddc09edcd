/*
 * Calls its callback only when a value differs by equals from the cached last one, updating the
 * cache; with force set, equal values are dispatched too.
 */
package app.feed

class StateObserver<T>(
    var statusCache: T,
    val observer: (T) -> Unit,
    val bindingOptions: BindingOptions
) : ChangeListener<T> {

    override fun onChanged(element: T) {
        val lastValue = statusCache
        if (lastValue != element) {
            statusCache = element
            observer(element)
        } else {
            if (bindingOptions.force) {
                observer(element)
                HubbleLogger.log("StateObserver, dispatch value  lastValue equals current: $lastValue, but force")
            } else {
                HubbleLogger.log("StateObserver, not dispatch value  lastValue equals current: $lastValue")
            }
        }
    }
}
