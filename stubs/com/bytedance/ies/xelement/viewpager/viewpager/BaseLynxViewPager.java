// Stand-in for the outside xelement library of the hybrid page framework: the common part of the
// view pager elements, a Pager whose pages are the child elements' views. L and LB say whether
// the page listens to "change" and "offsetchange"; LCC is the offset last reported.
package com.bytedance.ies.xelement.viewpager.viewpager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bytedance.ies.xelement.viewpager.Pager;
import com.lynx.tasm.behavior.ui.LynxBaseUI;
import com.lynx.tasm.behavior.ui.LynxUI;
import com.lynx.tasm.behavior.ui.UIGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BaseLynxViewPager extends UIGroup<Pager> {
    public boolean L;
    public boolean LB;
    public String LCC;
    public int selectedIndex;
    public String selectSource;
    private final List<View> pages = new ArrayList<>();
    private final PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = pages.get(position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    };

    public BaseLynxViewPager(Context context) {
        super(context);
        mView.setAdapter(adapter);
    }

    @Override
    public Pager createView(Context context) {
        return new Pager(context);
    }

    /** The pager view. */
    public Pager LBL() {
        return mView;
    }

    @Override
    public void insertChild(LynxBaseUI child, int index) {
        mChildren.add(Math.min(Math.max(index, 0), mChildren.size()), child);
        child.setParent(this);
        if (child instanceof LynxUI && ((LynxUI<?>) child).mView != null) {
            pages.add(Math.min(Math.max(index, 0), pages.size()), ((LynxUI<?>) child).mView);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setEvents(Map<String, ?> events) {
        super.setEvents(events);
        L = events != null && events.containsKey("change");
        LB = events != null && events.containsKey("offsetchange");
    }

    /** Records a selection: the tag of the page, its index and what moved to it. */
    public void L(String tag, int index, String source) {
        this.selectedIndex = index;
        this.selectSource = source;
        mView.LCCII = null;
    }
}
