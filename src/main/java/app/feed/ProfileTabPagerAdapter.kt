/*
 * A pager adapter that turns a list of integer tab types into list fragments, one page per entry.
 * Each fragment gets TYPE, USER_ID and SEC_UID arguments, taken from currentUser at the moment
 * getItem runs, so updateUser must come before pages are built for them to carry the new ids.
 * getItemPosition maps a fragment back to its index by TYPE, which is how refreshTabs keeps, moves
 * or drops pages. instantiateItem makes the adapter the fragment's listener and records it by tab
 * type. setPrimaryItem tracks the visible fragment so that only its scroll events are forwarded.
 */
package app.feed

import androidx.fragment.app.FragmentManager

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

class ProfileTabPagerAdapter(
    fragmentManager: FragmentManager,
    tabTypes: List<Int>
) : PagerAdapterBase(fragmentManager), ScrollingListener, PageListener {
    var pageChangeListener: ScrollingListener? = null
    var fragmentManager: FragmentManager = fragmentManager
    var tabTypes: List<Int> = tabTypes
    var currentFragment: Fragment? = null
    var fragmentsByPosition: MutableMap<Int, BaseUserListFragment<*, *>> = mutableMapOf()
    var currentUser: ProfileParams = ProfileParams("", "")

    override fun getItemPosition(obj: Any): Int {
        // A fragment without a TYPE argument is treated as gone.
        val type = (obj as Fragment).arguments?.get("TYPE")
        if (type != null) {
            val index = this.tabTypes.indexOf(type)
            // -2 is PagerAdapter.POSITION_NONE, so a fragment whose type left tabTypes is removed,
            // and any other fragment moves to its type's new index.
            return if (index != -1) index else -2
        } else return -2
    }

    /** Rebuilds the pages; getItemPosition drops or moves each fragment by its tab type. */
    fun refreshTabs() = notifyDataSetChanged()

    private fun getTabType(index: Int): Int {
        // An out-of-range index yields type 0 rather than throwing.
        return if (index in 0 until tabTypes.size) tabTypes.get(index) else 0
    }

    override fun getCount(): Int {
        return tabTypes.size
    }

    override fun getItem(index: Int): Fragment {
        val tabTag: Int = this.getTabType(index)
        // Only type 3 gets the linear list; every other type, listed or not, gets the grid.
        val clazz: Class<*> = when (tabTag) {
            3 -> {
                LinearProfileListFragment::class.java
            }
            15 -> {
                GridProfileListFragment::class.java
            }
            100,
            102,
            110,
            -> {
                GridProfileListFragment::class.java
            }
            else -> {
                GridProfileListFragment::class.java
            }
        }

        val userId = currentUser.getUserId()
        val secUid = this.currentUser.getSecUid()

        val arguments: Bundle = Bundle()
        with(arguments) {
            putInt("TYPE", tabTag)
            putString("USER_ID", userId)
            putString("SEC_UID", secUid)
        }

        // Reflection requires each fragment class to have a no-argument constructor.
        return (clazz.newInstance() as Fragment).also { it.setArguments(arguments) }
    }

    override fun instantiateItem(container: ViewGroup, index: Int): Any {
        val curFragment = super.instantiateItem(container, index)

        val newFragment = curFragment as? BaseUserListFragment<*, *>
        if (newFragment != null) {
            newFragment.listener = this
            // Keyed by tab type, so a later fragment of the same type replaces the earlier entry.
            fragmentsByPosition.put(getTabType(index), newFragment)
        }

        val description =
            "fragment:" + curFragment + " , position:" + index + ", tabType:" + (curFragment as? Fragment)?.arguments?.getInt(
                "TYPE"
            ) + " , tabConfig:" + tabTypes
        return curFragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        super.destroyItem(container, position, obj)
        // Clearing this stops scroll events from being forwarded for a destroyed page.
        if (obj === currentFragment) {
            currentFragment = null
        }
    }

    override fun setPrimaryItem(fragment: Fragment, index: Int) {
        this.pageChangeListener?.setPrimaryItem(fragment, index)
        currentFragment = fragment
    }

    override fun onFragmentScrolled(f: Fragment, p1: Int, rv: RecyclerView, dx: Int, dy: Int) {
        // Identity check: scrolls in pages that are not the primary item are ignored.
        if (currentFragment === f) {
            pageChangeListener?.onFragmentScrolled(f, p1, rv, dx, dy)
        }
    }

    fun updateUser(newUser: ProfileParams, force: Boolean): Boolean {
        val uid = newUser.getUserId()
        val secUid = newUser.getSecUid()

        val isUserChanged = (uid == this.currentUser.getUserId()).not()
        // Only the user id decides a change; with ids "1" then "2" and force false, every added
        // list fragment still holding user "1" is switched to its empty state, while force true
        // leaves the fragments untouched.
        if (isUserChanged && force.not()) {
            for (fragment in fragmentManager.fragments) {
                val subFragment: BaseUserListFragment<*, *>? =
                    fragment as? BaseUserListFragment<*, *>
                if (subFragment != null && fragment.isAdded && subFragment.userInfo.userId != uid) {
                    subFragment.showEmptyState()
                }
            }
        }
        this.currentUser = ProfileParams(uid, secUid)
        return isUserChanged
    }

    override fun getItemId(index: Int): Long {
        // The id follows the tab type, not the position, so a page keeps its id when tabs are
        // reordered.
        return this.getTabType(index).toLong()
    }

}
