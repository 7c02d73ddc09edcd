package app.lambdas;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.friends.service.FollowServiceImpl;
import com.ss.android.ugc.aweme.friends.service.IFollowService;
import com.ss.android.ugc.aweme.profile.model.FollowStatus;

import com.zhiliaoapp.musically.tg.R;

import kotlin.jvm.functions.Function0;

/**
 * Main-thread work of the follow retry manager, chosen by index. 311 runs the captured retry
 * function. 312 hands the captured follow status to the follow service's status listeners.
 * 76 is posted by an editor fragment (DraftEditor.applyDecorBackground) on its window's decor view:
 * once the decor view is laid out, it gets the editor's background color, the one the fragment's
 * root gets at once.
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
            case 311:
                ((Function0<?>) target).invoke();
                break;
            case 312: {
                IFollowService service = FollowServiceImpl.getInstance();
                if (service instanceof FollowServiceImpl) {
                    ((FollowServiceImpl) service).dispatchStatus((FollowStatus) target);
                }
                break;
            }
            case 76: {
                Activity activity = ((Fragment) target).getActivity();
                if (activity == null || activity.getWindow() == null) {
                    return;
                }
                View decorView = activity.getWindow().getDecorView();
                decorView.setBackgroundColor(decorView.getResources().getColor(R.color.np));
                break;
            }
            default:
                break;
        }
    }
}
