/*
 * Contract for duet recording: downloading a duet layout when needed for a given size and item,
 * supplying the record duet fragment class, and attaching tips to a parent view group.
 */
package app.feed;

import androidx.lifecycle.LifecycleOwner;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.creativetool.duet.DuetItemModel;

public interface DuetService {
    TaskExecutor<DuetItemModel> downloadDuetLayoutIfNeeded(LifecycleOwner owner, int i, int i2, DuetItemModel duetItemModel);

    TypedClassRef<? extends Fragment> provideRecordDuetFragment();

    void tipsParent(LifecycleOwner owner, ViewGroup viewGroup);
}
