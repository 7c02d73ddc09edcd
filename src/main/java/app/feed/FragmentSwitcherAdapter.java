/*
 * Pager adapter that shows fragments tagged by container id and position, reusing tagged fragments
 * by attaching and detaching them within one pending transaction per update. Fragments marked
 * CacheableFragment are not added when instantiated; they wait in items and are added only when
 * their page becomes primary. finishUpdate commits and runs the transaction at once, and only the
 * primary fragment is marked user-visible with its menu shown.
 */
package app.feed;

import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentTransaction;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class FragmentSwitcherAdapter extends SparseItemPagerAdapter {

    /**
     * Tag used to find a page's fragment again, e.g. container id 42 and position 3 give
     * "android:switcher:42:3".
     */
    public static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    public FragmentManager fragmentManager;
    public FragmentTransaction curTransaction;

    /**
     * Adds a held-back fragment for this position if no fragment with its tag is in the manager
     * yet, then drops it from items; returns null when nothing is held.
     */
    private Fragment attachCachedFragment(ViewGroup container, int position) {
        Fragment fragment = (Fragment) items.get(position);
        if (fragment == null) {
            return null;
        }
        String name = makeFragmentName(container.getId(), position);
        if (fragmentManager.findFragmentByTag(name) == null) {
            if (curTransaction == null) {
                curTransaction = fragmentManager.beginTransaction();
            }
            curTransaction.add(container.getId(), fragment, name);
            items.remove(position);
        }
        return fragment;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        if (curTransaction == null) {
            curTransaction = fragmentManager.beginTransaction();
        }
        String name = makeFragmentName(container.getId(), position);
        Fragment fragment = fragmentManager.findFragmentByTag(name);
        // A tagged fragment that is being removed is not reused; a fresh one from getItem takes
        // its place.
        if (fragment != null && !fragment.isRemoving()) {
            curTransaction.attach(fragment);
        } else {
            fragment = (Fragment) getItem(position);
            // Cacheable fragments are held back and only added once they become primary.
            if (fragment instanceof CacheableFragment) {
                items.put(position, fragment);
            } else {
                curTransaction.add(container.getId(), fragment, name);
            }
        }
        if (currentItem != fragment) {
            fragment.setUserVisibleHint(false);
            fragment.setMenuVisibility(false);
        }
        return fragment;
    }

    @Override
    public final void startUpdate(ViewGroup container) {
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        if (curTransaction == null) {
            curTransaction = fragmentManager.beginTransaction();
        }
        String name = makeFragmentName(container.getId(), position);
        // No tagged fragment means the page was only held in items and never added, so dropping it
        // is enough; otherwise detaching keeps it in the manager for reattachment.
        if (fragmentManager.findFragmentByTag(name) == null) {
            items.remove(position);
            return;
        }
        curTransaction.detach((Fragment) object);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Override
    public final Object createItem(ViewGroup container, int position) {
        return attachCachedFragment(container, position);
    }

    @Override
    public final void finishUpdate(ViewGroup container) {
        if (curTransaction == null) {
            return;
        }
        // Clearing the field before running pending transactions lets the next update begin a new
        // transaction, and executePendingTransactions makes added or attached views exist before
        // returning.
        curTransaction.commitAllowingStateLoss();
        curTransaction = null;
        fragmentManager.executePendingTransactions();
    }

    @Override
    public final void setPrimaryItem(ViewGroup container, int position, Object object) {
        // A held-back page is added and committed right away so its fragment is in the manager
        // before it is made visible.
        if (hasItem(position)) {
            attachCachedFragment(container, position);
            finishUpdate(container);
        }

        Fragment fragment = (Fragment) object;
        if (fragment != currentItem) {
            if (currentItem != null) {
                ((Fragment) currentItem).setUserVisibleHint(false);
                ((Fragment) currentItem).setMenuVisibility(false);
            }
            if (fragment != null) {
                fragment.setUserVisibleHint(true);
                fragment.setMenuVisibility(true);
            }

            currentItem = fragment;
        }
    }

    public FragmentSwitcherAdapter(FragmentManager fragmentManagerCompat) {
        super();
        this.fragmentManager = fragmentManagerCompat;
    }
}
