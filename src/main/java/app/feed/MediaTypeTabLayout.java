/*
 * Tab strip for a ViewPager: the constructor inflates its layout and finds the header and tab
 * containers, then setupWithViewPager builds one tab per adapter page, sizes the header to one tab
 * width and listens for page changes. Click and page callbacks receive this layout.
 */
package app.feed;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ss.android.ugc.aweme.creativetool.media.view.MediaTypeTabPageChangeCallback;
import com.ss.android.ugc.aweme.creativetool.media.view.TabClickListener;
import com.zhiliaoapp.musically.tg.R;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class MediaTypeTabLayout extends FrameLayout {
  public LinearLayout tabContainer;
  public LinearLayout headerContainer;
  public TuxTextView selectedTab;
  public Function1<Integer, Unit> onItemClick;
  public int tabWidth;

  public void setOnItemClick(Function1<Integer, Unit> onItemClick) {
    this.onItemClick = onItemClick;
  }

  public void setupWithViewPager(ViewPager viewPager) {
    PagerAdapter adapter = viewPager.getAdapter();
    // Throws NullPointerException if the pager has no adapter yet, so call this after setting one.
    Objects.requireNonNull(adapter);
    // Screen width is split evenly per page, e.g. 1080 px over 3 pages gives 360; an adapter with
    // 0 pages makes this divide by zero and throw.
    tabWidth = DensityUtils.getScreenWidth(getContext()) / adapter.getCount();

    // 修改 headerContainer 中宽度
    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) headerContainer.getLayoutParams();
    // The header's params are cast to RelativeLayout params just above, so its parent must be a
    // RelativeLayout.
    params.width = tabWidth;
    headerContainer.setLayoutParams(params);

    // Old tabs are cleared so a repeat call rebuilds the strip rather than appending to it.
    tabContainer.removeAllViews();
    for (int i = 0; i < adapter.getCount(); i++) {
      View tabView = LayoutInflater.from(getContext())
          .inflate(R.layout.a6p, tabContainer, false);
      TuxTextView textView = tabView.findViewById(R.id.cz4);
      // Only the first tab starts selected and fake-bold, and selectedTab points at it.
      if (i == 0) {
        selectedTab = textView;
        selectedTab.setSelected(true);
        selectedTab.getPaint().setFakeBoldText(true);
      }
      CharSequence title = adapter.getPageTitle(i);
      // A null or empty title leaves the inflated view's default text.
      if (title != null && !TextUtils.isEmpty(title)) {
        textView.setText(title);
      }
      tabView.setOnClickListener(new TabClickListener(this, viewPager, i));
      tabContainer.addView(tabView);
    }

    viewPager.addOnPageChangeListener(
        new MediaTypeTabPageChangeCallback(this));
  }

  public MediaTypeTabLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater.from(getContext()).inflate(R.layout.a35,
        this, true);
    headerContainer = findViewById(R.id.c9w);
    tabContainer = findViewById(R.id.c9x);
    findViewById(R.id.c84);
  }
}
