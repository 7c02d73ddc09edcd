/*
 * Removes every feed item by a given author from the fragment's adapter, and refreshes the list
 * and empty state only when something was removed.
 */
package app.feed

class AuthorAwemeRemover(var presenter: AbsFeedFragment) : AuthorDeleteListener {
    override fun onAuthorChanged(uid: String) {
        presenter.onAuthorDeleted(uid)
    }

    override fun removeAuthorAwemes(uid: String) {
        val items = presenter.feedAdapter.items ?: return
        var removed = false
        // filter builds a separate list, so removeAweme does not change the collection being
        // iterated.
        items.filter { it?.authorUid == uid }
            .forEach {
                removed = true
                presenter.removeAweme(it)
            }
        
        if (removed) {
            presenter.refreshList()
            presenter.updateEmptyView(presenter.computeEmptyState())
            presenter.lifecycleListener?.onItemsRemoved(0)
        }
    }
}
