/*
 * A pager adapter in which pageType decides how many tabs exist and which of three list fragments
 * backs each tab. resolveIndex turns a tab position into a slot, and both getItem and getPageTitle
 * switch on that slot, so a position's title and fragment always match. Each slot's fragment is
 * fetched from its own LazyFactoryValue delegate built around a CaseSupplier for this adapter.
 */
package app.feed;

import androidx.fragment.app.FragmentManager;

import android.content.Context;
import android.os.Bundle;

import com.zhiliaoapp.musically.tg.R;

public final class CreativePagerAdapter extends FragmentSwitcherAdapter {
    public final Bundle arguments;
    public Context context;
    public final FragmentManager fragmentManager;
    public final LazyFactoryValue firstPage$delegate;
    public final boolean isThreeTabs;
    public int pageType;
    public final LazyFactoryValue secondPage$delegate;
    public final LazyFactoryValue thirdPage$delegate;

    @Override
    public final CharSequence getPageTitle(int i) {
        switch (resolveIndex(i)) {
            case 0:
                return StringResolver.getStringOrDefault(R.string.cg1, this.context);
            case 1:
                return StringResolver.getStringOrDefault(R.string.c9w, this.context);
            default:
                return StringResolver.getStringOrDefault(R.string.c9x, this.context);
        }
    }

    public final BaseListFragment getFirstPage() {
        return (BaseListFragment) this.firstPage$delegate.getValue();
    }

    public final BaseListFragment getSecondPage() {
        return (BaseListFragment) this.secondPage$delegate.getValue();
    }

    /**
     * Returns the fragment from thirdPage$delegate, which getItem serves for slot 0.
     */
    public final BaseListFragment resolvePageType() {
        return (BaseListFragment) this.thirdPage$delegate.getValue();
    }

    public CreativePagerAdapter(int i, FragmentManager fragmentManagerCompat, Bundle bundle, Context context) {
        super(fragmentManagerCompat);
        this.pageType = i;
        this.fragmentManager = fragmentManagerCompat;
        this.arguments = bundle;
        this.context = context;
        // Set only for pageType 3, the same case in which getCount reports three tabs.
        this.isThreeTabs = i == 3;
        this.firstPage$delegate = LazyFactory.create(new CaseSupplier(this, 225));
        this.secondPage$delegate = LazyFactory.create(new CaseSupplier(this, 224));
        this.thirdPage$delegate = LazyFactory.create(new CaseSupplier(this, 223));
    }

    // Maps a visible tab position to a page slot: 0 = third page, 1 = first page, otherwise second page
    private int resolveIndex(int i) {
        // pageType 1 sends every position to slot 2. pageType 2 shifts positions by one, so 0
        // becomes slot 1 (first page, title cg1) and 1 becomes slot 2. pageType 3 keeps positions
        // as they are, and any other value gives slot 1.
        switch (this.pageType) {
            case 1:
                return 2;
            case 2:
                return i + 1;
            case 3:
                return i;
            default:
                return 1;
        }
    }

    @Override
    public final Object getItem(int i) {
        switch (resolveIndex(i)) {
            case 0:
                return resolvePageType();
            case 1:
                return getFirstPage();
            default:
                return getSecondPage();
        }
    }

    @Override
    public final int getCount() {
        // pageType 2 gives two tabs, 3 gives three, and any other value gives one, matching the
        // positions resolveIndex expects.
        int i = this.pageType;
        if (i != 2) {
            return i != 3 ? 1 : 3;
        } else {
            return 2;
        }
    }
}
