/*
 * Shows publish progress as a circular bar with percent text over a cover image, and listens for
 * publish success, error and cancel. Progress that arrives before the view exists is stored in a
 * field and shown once the view is created. Any terminal event, and onDestroy, removes the
 * fragment; a dismissed flag makes sure the removal and presenter.onStop happen only once.
 * onViewCreated reads the disk-resume flag, creation id and cover path from the arguments, and
 * styles the container according to the retry config.
 */
package app.feed;

import androidx.fragment.app.FragmentTransaction;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhiliaoapp.musically.tg.R;

public class PublishProgressFragment extends BasePublishProgressFragment implements PublishProgressPanel {
    /** Hides this panel through the page stack; ignored when the page is not active. */
    @Override
    public void hide() {
        this.hideCurrentFragment();
    }

    public static final String TAG = "b";
    public View container;
    public StateListener presenter;
    /**
     * Starts from the last progress saved in preferences when the fragment is constructed.
     */
    public int progress = PublishPreferences.instance.getPublishLastProgress();
    public CircularProgressBar progressBar;
    public boolean isDiskResume;
    public AlbumImageView coverImage;
    public TextView progressText;
    private boolean dismissed;

    /**
     * Once the bar exists the value is shown but not stored, so the field keeps the last value
     * received before the view was created.
     */
    private void updateProgress(int progress) {
        if (this.progressBar != null) {
            this.progressBar.setProgress(progress);
            this.progressText.setText(progress + "%");
            return;
        }

        this.progress = progress;
    }

    @Override
    public final void onProgressUpdate(int progress) {
        CreativeToolLog.info("PublishProgress, onProgressUpdate: " + progress);
        this.updateProgress(progress);
    }

    @Override
    public final void updateView() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.a0_, container, false);
    }

    private void dismissFragment() {
        // Guard so the remove transaction and presenter.onStop run only once, whichever of
        // success, error, cancel or destroy comes first.
        if (this.dismissed) {
            return;
        }
        this.dismissed = true;
        // With no fragment manager the removal is skipped, but the presenter is still stopped.
        if (getFragmentManager() != null) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.remove(this);
            // Allows the removal even after state has been saved, when a normal commit would
            // throw.
            transaction.commitAllowingStateLoss();
        }
        this.presenter.onStop();
    }

    @Override
    public void onDestroy() {
        // onDestroy dismisses too; dismissFragment acts only once, so presenter.onStop runs once
        // after success, error or cancel.
        this.dismissFragment();
        // Unregisters from the publish manager so no callbacks reach the destroyed fragment.
        PublishManager.getInstance().removeListener(this);
        this.finishProgress();
        super.onDestroy();
    }

    @Override
    public final void onSuccess(String text, AwemeResponse awemeResponse) {
        this.finishProgress();
        this.dismissFragment();
    }

    @Override
    public final void onError(String errorMsg, Exception exception) {
        this.finishProgress();
        this.dismissFragment();
    }

    /**
     * Unlike success and error, cancel does not call finishProgress before dismissing.
     */
    @Override
    public final void onCancel(String errorMsg) {
        this.dismissFragment();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.container = view.findViewById(R.id.cj0);
        this.coverImage = view.findViewById(R.id.c87);
        this.progressBar = view.findViewById(R.id.cjc);
        this.progressBar.setIndeterminate(false);
        this.progressText = view.findViewById(R.id.czh);
        if (this.getArguments() != null) {
            this.isDiskResume = this.getArguments().getBoolean("is_disk_resume");
            String creationId = this.getArguments().getString("creation_Id");
            CreativeToolLog.debug("PublishProgressFragment", "Creation id: " + creationId);
            if (creationId != null) {
                CreationInfo session = PublishSessionManager.getPublishSession(creationId);
                if (session != null) {
                    // The creation info is replaced only when a publish session exists for the
                    // given id; otherwise the existing value stays.
                    creationInfo = session;
                }
            }
        }
        // When retry is enabled, the cover gets corners rounded to 2 dp and an overlay drawable in
        // hierarchy layer 6.
        if (PublishFailRetryConfig.isPublishRetryEnabled()) {
            this.container.setBackground(getContext().getResources().getDrawable(R.drawable.a8t));
            Resources resources = getResources();
            HierarchyBuilder builder = new HierarchyBuilder(resources);
            DraweeHierarchy draweeHierarchy = builder.build();
            RoundingConfig roundingParams = new RoundingConfig();
            roundingParams.setCornerRadius(DensityUtils.dpToPx(getContext(), 2.0F));
            draweeHierarchy.setRoundingParams(roundingParams);
            Drawable roundDrawable = getContext().getResources().getDrawable(R.drawable.a91);
            // Layer 6 must exist in the built hierarchy before the overlay is set there; otherwise
            // checkArgument throws with this message.
            Preconditions.checkArgument(6 < draweeHierarchy.layers.length, "The given index does not correspond to an overlay image.");
            draweeHierarchy.setOverlayImage(6, roundDrawable);
            this.coverImage.setHierarchy(draweeHierarchy);
        } else {
            this.container.setBackgroundColor(this.getContext().getResources().getColor(R.color.n7));
        }

        String coverPath;
        // A missing or empty cover path leaves the cover image unset.
        if (this.getArguments() != null && (coverPath = this.getArguments().getString("cover_path")) != null && !coverPath.isEmpty()) {
            coverImage.setImageURI(UriFileUtils.parseUri(coverPath));
        }

        // A disk resume reloads the saved last progress; otherwise the field is used, which holds
        // the same saved value unless an update came before the view existed.
        if (this.isDiskResume) {
            this.updateProgress(PublishPreferences.instance.getPublishLastProgress());
        } else {
            this.updateProgress(this.progress);
        }
        coverImage.setOnClickListener(clickListener);
    }
}
