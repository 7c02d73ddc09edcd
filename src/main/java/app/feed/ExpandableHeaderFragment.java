/*
 * Drives a header bar with a back button and a tappable title whose arrow rotates.
 * onActivityCreated binds the four views from rootView, routes both clickable views to this
 * fragment's onClick, and observes pageState. The back button pushes Unit into refreshData. The
 * header flips the view model's enabled flag and animates the arrow from the value held before the
 * flip. The id-to-view cache in findViewById2 is cleared in onDestroyView.
 */
package app.feed;

import Y.ChangeObserver;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhiliaoapp.musically.tg.R;

import java.util.HashMap;

import kotlin.Unit;

public final class ExpandableHeaderFragment extends CreationFragment implements View.OnClickListener {
    public TextView titleView;
    public ImageView backButton;
    public LinearLayout headerLayout;
    public ImageView arrowView;
    public HashMap viewCache16;
    public final LazyFactoryValue viewModelLazy = LazyFactory.create(new ViewModelLazyFactory(this, PageType.Page, 82));

    static {
        ComponentTag.MediaTitle.name();
    }

    private final AlbumViewModel getViewModel() {
        return (AlbumViewModel) this.viewModelLazy.getValue();
    }

    public final void rotateArrow(boolean z) {
        String str = "rotation";
        // ObjectAnimator drives the view's "rotation" property for 300 ms. true turns the arrow
        // from 0 to 180 degrees and false turns it back from 180 to 0.
        ObjectAnimator duration = ObjectAnimator.ofFloat(this.arrowView, str, new float[]{z ? 0.0f : 180.0f, z ? 180.0f : 0.0f}).setDuration(300);
        duration.start();
    }

    @Override
    public final void clearViewCache() {
        HashMap hashMap = this.viewCache16;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public final View findViewById2(int i) {
        if (this.viewCache16 == null) {
            this.viewCache16 = new HashMap();
        }
        View view = (View) this.viewCache16.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = this.getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache16.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.backButton = (ImageView) this.rootView.findViewById(R.id.c83);
        this.backButton.setOnClickListener(this);
        this.headerLayout = (LinearLayout) this.rootView.findViewById(R.id.c9v);
        this.headerLayout.setOnClickListener(this);
        this.titleView = (TextView) this.rootView.findViewById(R.id.cz1);
        this.arrowView = (ImageView) this.rootView.findViewById(R.id.c82);
        getViewModel().pageState.observe(this, new ChangeObserver(this, 129));
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.c83) {
            getViewModel().refreshData.setValue(Unit.INSTANCE);
        } else if (id == R.id.c9v) {
            // A missing value counts as false. On a first tap, !false gives rotateArrow(true) and
            // the arrow turns to 180 degrees. The arrow follows the pre-toggle value because
            // toggleEnabled runs only afterwards.
            Boolean bool = getViewModel().enabled.getValue();
            if (bool == null) {
                bool = Boolean.valueOf(false);
            }
            rotateArrow(!bool.booleanValue());
            getViewModel().toggleEnabled();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public ExpandableHeaderFragment() {
        super(R.layout.a02);
    }
}
