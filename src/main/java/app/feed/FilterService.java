/*
 * Contract for camera filters: clearing filters and setting up image filters for a lifecycle
 * owner, wiring a filter indicator to a gesture container and a postponed-task dispatcher, and
 * supplying three filter fragment classes.
 */
package app.feed;

import androidx.lifecycle.LifecycleOwner;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.creativetool.filter.FilterItemModel;

public interface FilterService {
    void clearFilter(LifecycleOwner owner);

    void initFilterIndicator(LifecycleOwner owner, GestureContainer gestureContainer, String str, FilterItemModel filterItemModel, PriorityPostponeTaskDispatcher taskDispatcher2, Boolean bool);

    void initImageFilter(LifecycleOwner owner, Boolean bool);

    TypedClassRef<? extends Fragment> provideFilterBoxFragment();

    TypedClassRef<? extends Fragment> provideFilterFragment();

    TypedClassRef<? extends Fragment> provideImageFilterFragment();
}
