/*
 * Pages through a list of profile modules, asking each module's handler for its fragment, and
 * keeps each fragment the base adapter instantiates in a map keyed by module name.
 */
package app.feed;

import androidx.fragment.app.FragmentManager;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ProfileModulePagerAdapter<FragmentView> extends PagerAdapterBase {

    /**
     * Must be set before the pager asks for items or a count, since both methods dereference it.
     */
    public List<ModuleEntry> fragments;
    public final Map<String, Fragment> fragmentMap = new LinkedHashMap();

    public ProfileModulePagerAdapter(FragmentManager fragmentManagerCompat) {
        super(fragmentManagerCompat);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position).handler.getFragment();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int position) {
        Object obj = super.instantiateItem(viewGroup, position);
        if (obj instanceof Fragment) {
            // The LinkedHashMap keeps first-insertion order; instantiating the same position again
            // replaces the entry under that name.
            fragmentMap.put(fragments.get(position).name, (Fragment) obj);
        }
        return obj;
    }
}
