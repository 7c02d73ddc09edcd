package app.lambda;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zhiliaoapp.musically.tg.R;

/**
 * Runnables over one captured object, chosen by index. 76 is posted by an editor fragment
 * (DraftEditor.applyDecorBackground) on its window's decor view: once the decor view is laid out,
 * it gets the editor's background color, the one the fragment's root gets at once.
 */
public final class RunnableTask implements Runnable {
    public final Object target;
    public final int index;

    public RunnableTask(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void run() {
        switch (index) {
            case 76: {
                Activity activity = ((Fragment) target).getActivity();
                if (activity == null || activity.getWindow() == null) {
                    return;
                }
                View decorView = activity.getWindow().getDecorView();
                decorView.setBackgroundColor(decorView.getResources().getColor(R.color.np));
                return;
            }
            default:
                throw new IllegalArgumentException("no runnable " + index);
        }
    }
}
