package app.feed

/**
 * Marks that a model's stored data changed (notifyChanged()); nothing observes it. Written with
 * little to go on: FriendsListMerger, its only caller, calls it when a first response is stored.
 */
class ChangeNotifier {
    /** Does nothing more: nothing observes the change count. */
    fun notifyChanged() {
    }
}
