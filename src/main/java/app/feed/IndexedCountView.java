package app.feed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LifecycleOwner;

/** Shows which image of an album is selected as "position/count", e.g. "2/5". */
public class IndexedCountView extends AppCompatTextView implements IndexedCountController {
    public int count;
    public int selectedIndex;
    public LifecycleOwner lifecycleOwner;

    public IndexedCountView(Context context) {
        super(context);
    }

    public IndexedCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onAttach() {
    }

    @Override
    public void onDetach() {
    }

    @Override
    public void setCount(int count) {
        this.count = count;
        updateText();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        this.lifecycleOwner = owner;
    }

    @Override
    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        updateText();
    }

    private void updateText() {
        setText((selectedIndex + 1) + "/" + count);
    }
}
