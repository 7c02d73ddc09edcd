package app.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zhiliaoapp.musically.tg.R;

/**
 * The page layout a spark fragment uses when its host gives a header and footer but no layout of
 * its own: the header on top, the content filling the middle, the footer at the bottom.
 */
public final class DefaultViewFactory implements ViewContainerProvider {
    private ViewGroup container;
    private ViewGroup header;
    private ViewGroup footer;

    @Override
    public ViewGroup getContainer() {
        return container;
    }

    @Override
    public ViewGroup getHeader() {
        return header;
    }

    @Override
    public ViewGroup getFooter() {
        return footer;
    }

    @Override
    public View inflate(LayoutInflater inflater, ViewGroup parent) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        header = new FrameLayout(context);
        header.setId(R.id.spark_top_container);
        container = new FrameLayout(context);
        container.setId(R.id.spark_content_container);
        footer = new FrameLayout(context);
        footer.setId(R.id.spark_bottom_container);
        root.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(footer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }
}
