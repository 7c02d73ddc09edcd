package app.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageAlbumData;

/**
 * The pages of VideoEditorController's photo pager: one page per image of the album. The images
 * themselves are drawn by the editor's preview under the pager, so a page is a transparent frame
 * that only keeps whether it is the visible page and whether playback on it is paused
 * (setVisibleAndPaused, called on pause, resume and page change).
 */
public final class EditorPhotoPagerAdapter extends FragmentStatePagerAdapter {
    public final ImageAlbumData albumData;
    private final android.util.SparseArray<PageFragment> pages = new android.util.SparseArray<>();
    /** The album's images as last handed over (ObserverDispatcher 15); null until then, when albumData's list is used. */
    public java.util.List<?> images;
    /** The selected image indices handed over with the images (the preview's selection); may be null. */
    public java.util.List<?> selection;

    public EditorPhotoPagerAdapter(ImageAlbumData albumData, FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.albumData = albumData;
    }

    @Override
    public int getCount() {
        if (images != null) {
            return images.size();
        }
        return albumData == null || albumData.imageList == null ? 0 : albumData.imageList.size();
    }

    /** Rebuilds the pages after images or selection changed. */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return PageFragment.newInstance(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PageFragment page = (PageFragment) super.instantiateItem(container, position);
        pages.put(position, page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        pages.remove(position);
        super.destroyItem(container, position, object);
    }

    /** The page at the position while it is alive in the pager, else null. */
    public PageFragment getFragmentAt(int position) {
        return pages.get(position);
    }

    /** One image page. */
    public static final class PageFragment extends Fragment {
        public boolean visible;
        public boolean paused;

        public static PageFragment newInstance(int index) {
            PageFragment fragment = new PageFragment();
            Bundle args = new Bundle();
            args.putInt("index", index);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new FrameLayout(inflater.getContext());
        }

        public void setVisibleAndPaused(boolean visible, boolean paused) {
            this.visible = visible;
            this.paused = paused;
        }
    }
}
