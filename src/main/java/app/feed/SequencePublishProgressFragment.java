/*
 * Shows publish progress for a queue of sessions as a stack of cover images. The head session's
 * cover is in the foreground and the next session's cover fades in behind it. When a session
 * succeeds, fails or is cancelled, the front cover animates away and the queue advances. Progress
 * reported before the view exists is buffered in initProgress and applied in onCreateView, except
 * for disk-resume publishes. Image URIs live in the view's publish state, so updateView fills only
 * slots that are still empty.
 */
package app.feed;

import androidx.fragment.app.FragmentTransaction;

import Y.ARunnableS0S0200000_1;
import Y.ARunnableS1S0300000_1;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import com.zhiliaoapp.musically.tg.R;

import java.util.List;

public final class SequencePublishProgressFragment extends BasePublishProgressFragment implements PublishProgressPanel {
    /** Hides this panel through the page stack; ignored when the page is not active. */
    @Override
    public void hide() {
        this.hideCurrentFragment();
    }

    public PublishProgressView progressView;
    /**
     * Read from the "is_disk_resume" argument; when true, the buffered initProgress is not applied
     * at view creation.
     */
    public boolean diskResumePublish = false;
    /**
     * Holds the latest progress reported while progressView was null, so it can be applied once
     * the view is built.
     */
    public int initProgress = 0;
    /**
     * Set in onCreateView and never reset in this class; updateView returns early until it is
     * true.
     */
    public boolean viewCreated = false;
    public StateListener publishSubscription;
    /**
     * The progress view's publish state, which holds the first, second and third image URIs.
     */
    public SequencePublishState imageHolder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = R.layout.zk;
        ViewGroup rootView = (ViewGroup) inflater.inflate(layoutId, container, false);
        // The progress view is built in code and added on top of the inflated layout. imageHolder
        // is taken from it before updateView reads any URI.
        progressView = new PublishProgressView(getContext());
        imageHolder = progressView.publishState;
        viewCreated = true;

        // Missing arguments are treated as not a disk resume.
        diskResumePublish = getArguments() != null ? getArguments().getBoolean("is_disk_resume") : false;

        rootView.addView(progressView);

        // For a disk resume the buffered value is skipped. Otherwise initProgress is pushed, for
        // example 40 if onProgressUpdate(40) arrived before the view existed.
        if (diskResumePublish) {
        } else {
            onProgressUpdate(initProgress);
        }

        rootView.setOnClickListener(clickListener);

        // updateView runs after viewCreated is set, so the head session's cover is shown right
        // away.
        updateView();
        CreativeToolLog.debug("SequencePublishProgressFragment", "onCreateView, isDiskResumePublish: " + diskResumePublish + ", initProgress: " + initProgress);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Resets progress to 0, makes the list's head the current creation and animates the switch.
     * The first image fades and rises while the second slides onto the first's position over 300
     * ms, and its end action runs the given push or cover action. Before each animation the
     * queue's listeners are notified and the images reset. A new CancelToken, whose callback holds
     * the animators, is then added to the queue.
     */
    private void switchToNextImage(List<CreationInfo> publishingSessions) {
        CreativeToolLog.debug("SequencePublishProgressFragment", "switchToNextImage, session size: " + publishingSessions.size());

        progressView.setProgress(0);
        // get(0) requires a non-empty list; onSessionFinished returns before calling here when the
        // list is empty.
        this.creationInfo = publishingSessions.get(0);
        if (publishingSessions.size() == 1) {
            // Last session: the foreground cover moves away, no next cover fades in
            String coverPath = CollectionReadUtils.last(publishingSessions).config.context.cover.mediaPath;
            PublishProgressView view = this.progressView;
            InnerPushAction action = new InnerPushAction(this, coverPath, 7);
            CreativeToolLog.debug("PublishProgressView", "startSwitchAnimation1");
            view.animationQueue.notifyListeners();
            view.resetImages();
            // The offsets move the second image onto the first; for example, first at (0,0) and
            // second at (30,30) gives (-30,-30).
            float offsetX = view.firstImage.getX() - view.secondImage.getX();
            float offsetY = view.firstImage.getY() - view.secondImage.getY();
            CancelToken handle = new CancelToken();
            ViewPropertyAnimator firstAnimator = view.firstImage.animate().alpha(0.0F)
                    .translationY(-view.firstImage.getHeight() * 2 / 3.0F).setDuration(300L);
            ViewPropertyAnimator secondAnimator = view.secondImage.animate().translationX(offsetX).translationY(offsetY)
                    .setDuration(300L).withEndAction(new ARunnableS1S0300000_1(view, handle, action, 7));
            handle.setCancelCallback(new DoubleAnimatorCancel(view, handle, firstAnimator, secondAnimator));
            view.animationQueue.addListener(handle);
            return;
        }

        String coverPath = publishingSessions.get(0).config.context.cover.mediaPath;
        String nextCoverPath = publishingSessions.get(1).config.context.cover.mediaPath;
        // The third slot gets the cover of the session after the new head, which fades in as the
        // next background.
        imageHolder.setThirdImageUri(UriFileUtils.parseUri(nextCoverPath));
        PublishProgressView view = this.progressView;
        CoverUrlAction coverUrlAction = new CoverUrlAction(this, coverPath, nextCoverPath);
        CreativeToolLog.debug("PublishProgressView", "startSwitchAnimation1");
        view.animationQueue.notifyListeners();
        view.resetImages();
        float offsetX = view.firstImage.getX() - view.secondImage.getX();
        float offsetY = view.firstImage.getY() - view.secondImage.getY();
        CancelToken handle = new CancelToken();
        ViewPropertyAnimator firstAnimator = view.firstImage.animate().alpha(0.0F)
                .translationY(-view.firstImage.getHeight() * 2 / 3.0F).setDuration(300L);
        view.thirdImage.setAlpha(0.0F);
        // The third image starts transparent and 15 dp down and to the right, then settles at its
        // rest position at full opacity.
        view.thirdImage.setTranslationX(DimenUtils.dpToPx(15.0));
        view.thirdImage.setTranslationY(DimenUtils.dpToPx(15.0));
        ViewPropertyAnimator thirdAnimator = view.thirdImage.animate().alpha(1.0F).translationX(0.0F).translationY(0.0F)
                .setDuration(300L);
        ViewPropertyAnimator secondAnimator = view.secondImage.animate().translationX(offsetX).translationY(offsetY)
                .setDuration(300L).withEndAction(new ARunnableS1S0300000_1(view, handle, coverUrlAction, 8));
        handle.setCancelCallback(new TripleAnimatorCancel(view, handle, firstAnimator, thirdAnimator, secondAnimator));
        view.animationQueue.addListener(handle);
    }

    private void removeSelf() {
        // This does nothing without a fragment manager; commitAllowingStateLoss lets the removal
        // go through even after state has been saved.
        if (getFragmentManager() != null) {
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.remove(this);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * Called alike for success, error and cancel. finishProgress runs before the session list is
     * checked, so it runs whether or not the fragment is then removed.
     */
    private void onSessionFinished() {
        List<CreationInfo> sessions = PublishSessionManager.getActivePublishSessions();
        CreativeToolLog.debug("SequencePublishProgressFragment", "finish, publishing session size: " + sessions.size());

        finishProgress();

        // If no publish session is active, remove itself
        if (sessions.isEmpty()) {
            removeSelf();
            return;
        }

        // Switch to the next image in the sequence
        switchToNextImage(sessions);
    }

    @Override
    public final void onProgressUpdate(int progressValue) {
        PublishProgressView progressView = this.progressView;
        // Before onCreateView there is no view, so each value overwrites initProgress and only the
        // latest one is kept.
        if (progressView != null) {
            progressView.setProgress(progressValue);
        } else {
            CreativeToolLog.debug("SequencePublishProgressFragment", "onProgressUpdate, update the initProgress from " + initProgress + " to " + progressValue);
            initProgress = progressValue;
        }
    }

    @Override
    public final void onSuccess(String creationId, AwemeResponse result) {
        CreativeToolLog.debug("SequencePublishProgressFragment", "onSuccess with id: " + creationId);
        onSessionFinished();
    }

    @Override
    public final void onError(String creationId, Exception exception) {
        // Errors are logged at info level but follow the same path as success and cancel.
        CreativeToolLog.info2("SequencePublishProgressFragment", "onError with id: " + creationId);
        onSessionFinished();
    }

    @Override
    public final void onCancel(String creationId) {
        CreativeToolLog.debug("SequencePublishProgressFragment", "onCancel with id: " + creationId);
        onSessionFinished();
    }

    @Override
    public final void updateView() {
        // in case that updateView is called before onCreateView
        if (!viewCreated) {
            CreativeToolLog.warn("SequencePublishProgressFragment", "view is not created, no need to update");
            return;
        }

        List<CreationInfo> sessions = PublishSessionManager.getActivePublishSessions();
        CreativeToolLog.debug("SequencePublishProgressFragment", "update, session size: " + sessions.size());

        // If no foreground image is shown yet, show the cover of the first session
        if (!sessions.isEmpty() && imageHolder.firstImageUri.getValue() == null) {
            // The null check on the first URI means later calls keep the shown cover instead of
            // replacing it.
            this.creationInfo = sessions.get(0);
            String coverPathOrUrl = sessions.get(0).config.context.cover.mediaPath;
            CreativeToolLog.debug("SequencePublishProgressFragment", "show foreground image: " + coverPathOrUrl);
            // The second and third slots are cleared before the first is set, so only the new
            // foreground cover remains.
            imageHolder.setSecondImageUri(null);
            imageHolder.setThirdImageUri(null);
            imageHolder.setFirstImageUri(UriFileUtils.parseUri(coverPathOrUrl));
        }

        // If there are multiple sessions, set the second image URI to show the cover
        if (sessions.size() > 1 && imageHolder.secondImageUri.getValue() == null) {
            // A non-null second URI skips this block, so repeated calls do not restart the fade.
            String coverPathOrUrl = sessions.get(1).config.context.cover.mediaPath;
            CreativeToolLog.debug("SequencePublishProgressFragment", "show background image: " + coverPathOrUrl);
            PublishProgressView view = this.progressView;
            CreativeToolLog.debug("PublishProgressView", "startSwitchAnimation0");
            view.animationQueue.notifyListeners();
            view.resetImages();
            // The second image starts transparent and 15 dp down and to the right, then fades in
            // at its rest position over 300 ms.
            view.secondImage.setAlpha(0.0F);
            view.secondImage.setTranslationX(DimenUtils.dpToPx(15.0));
            view.secondImage.setTranslationY(DimenUtils.dpToPx(15.0));
            CancelToken handle = new CancelToken();
            ViewPropertyAnimator animator = view.secondImage.animate().alpha(1.0F).translationX(0.0F).translationY(0.0F)
                    .setDuration(300L).withEndAction(new ARunnableS0S0200000_1(handle, view, 29));
            handle.setCancelCallback(new SingleAnimatorCancel(view, handle, animator));
            view.animationQueue.addListener(handle);
            imageHolder.setSecondImageUri(UriFileUtils.parseUri(coverPathOrUrl));
            imageHolder.setThirdImageUri(null);
        }
    }

    @Override
    public final void onDestroy() {
        CreativeToolLog.debug("SequencePublishProgressFragment", "onDestroy");
        // Teardown removes the fragment, unregisters from PublishManager, finishes progress and
        // calls onStop on the subscription, all before super.onDestroy.
        removeSelf();
        PublishManager.getInstance().unregister(this);
        finishProgress();
        publishSubscription.onStop();
        super.onDestroy();
    }
}
