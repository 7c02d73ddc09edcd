package app.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * The cover page: the page stack's "Cover" entry and the fragment of the publish page's cover part
 * (PublishCoverPresenter places it and binds itself in the ServiceViewModel under this class). It
 * is a full-size container that shows the cover frame picker (CoverFrameFragment) as its child,
 * added once.
 */
public class CoverHost extends Fragment {
    public static final String FRAME_TAG = "CoverFrame";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setId(View.generateViewId());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getChildFragmentManager().findFragmentByTag(FRAME_TAG) == null) {
            getChildFragmentManager().beginTransaction().replace(view.getId(), new CoverFrameFragment(), FRAME_TAG).commitNowAllowingStateLoss();
        }
    }
}
