package feed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.feed.PhotoModeImageUrlModel;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.viewholder.photomode.PhotoModeViewHolder;
import com.zhiliaoapp.musically.tg.R;

import java.util.Collections;
import java.util.List;

/**
 * The photos of a photo-mode post, one page each, with the page indicator. The pager sits at the
 * bottom of the content, under every row of the page.
 */
public class PhotoPagerPresenter extends HolderPresenter {
    public final ViewPager pager;
    public View indicator;
    public boolean coverVisible = true;
    public boolean firstFrameRendered;
    private List<PhotoModeImageUrlModel> images = Collections.emptyList();

    public PhotoPagerPresenter(PhotoModeViewHolder holder) {
        super(holder, R.id.photo_mode_indicator);
        Context context = holder.getView().getContext();
        pager = new ViewPager(context);
        pager.setAdapter(new PhotoAdapter());
    }

    /** Puts the pager into the page, under the other views, and finds the indicator. */
    public void onInit() {
        ViewGroup content = (ViewGroup) findView(R.id.photo_mode_content);
        if (content != null && pager.getParent() == null) {
            content.addView(pager, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        indicator = findView(R.id.photo_mode_indicator);
    }

    @Override
    public void bind(Aweme aweme) {
        super.bind(aweme);
        List<PhotoModeImageUrlModel> list = aweme.photoModeImageInfo != null ? aweme.photoModeImageInfo.images : null;
        images = list != null ? list : Collections.<PhotoModeImageUrlModel>emptyList();
        coverVisible = true;
        firstFrameRendered = false;
        pager.getAdapter().notifyDataSetChanged();
        pager.setCurrentItem(0, false);
        if (indicator != null) {
            indicator.setVisibility(images.size() > 1 ? View.VISIBLE : View.GONE);
        }
    }

    /** One page an image: the pages are image views taken from ViewCache and given back to it. */
    private final class PhotoAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView page = ViewCache.obtain(container.getContext());
            page.setScaleType(ImageView.ScaleType.FIT_CENTER);
            page.setImageDrawable(holder.getPlaceholderDrawable());
            page.setTag(images.get(position));
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
            ViewCache.recycle((ImageView) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }
}
