/*
 * Shows publish progress as a stack of three rounded thumbnails beside a circular progress bar and
 * a percent label. The constructor inflates the layout, binds the views and observes the three
 * image URIs in publishState. Each animate method first notifies the tokens queued by earlier
 * animations through animationQueue and resets all images to rest. It then runs its 300 ms
 * animators and registers a CancelToken whose callback holds those animators. setProgress updates
 * the bar and the label together.
 */
package app.feed;

import Y.ARunnableS0S0200000_1;
import Y.ARunnableS1S0300000_1;
import Y.AwS0S0100000_1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhiliaoapp.musically.tg.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PublishProgressView extends FrameLayout {
    public ImageView firstImage;
    public CircularProgressBar progressBar;
    public TextView progressText;
    public ImageView secondImage;
    public ImageView thirdImage;
    /**
     * Holds the CancelToken registered by the latest switch animation, so the next animation can
     * notify it before starting.
     */
    public final PendingAnimations animationQueue = new PendingAnimations();
    /**
     * Its three URI holders are observed from the constructor, with one observer each.
     */
    public final SequencePublishState publishState = new SequencePublishState();

    public PublishProgressView(final Context context) {
        super(context, null, 0);
        // Inflated with attachToRoot true, so the layout's views become children of this
        // FrameLayout and the findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.a09, this, true);
        CreativeToolLog.debug("PublishProgressView", "initData");
        View findViewById = findViewById(R.id.bny);
        // Each required view is checked; a layout without it makes the constructor throw
        // IllegalArgumentException with an empty message.
        if (findViewById == null) {
            throw new IllegalArgumentException("");
        }
        this.firstImage = (ImageView) findViewById;
        View findViewById2 = findViewById(R.id.bo0);
        if (findViewById2 == null) {
            throw new IllegalArgumentException("");
        }
        this.secondImage = (ImageView) findViewById2;
        View findViewById3 = findViewById(R.id.bo1);
        if (findViewById3 == null) {
            throw new IllegalArgumentException("");
        }
        this.thirdImage = (ImageView) findViewById3;
        View findViewById4 = findViewById(R.id.c7x);
        if (findViewById4 == null) {
            throw new IllegalArgumentException("");
        }
        CircularProgressBar progressBar2 = (CircularProgressBar) findViewById4;
        this.progressBar = progressBar2;
        progressBar2.setIndeterminate(false);
        View findViewById5 = findViewById(R.id.cxe);
        if (findViewById5 == null) {
            throw new IllegalArgumentException("");
        }
        this.progressText = (TextView) findViewById5;
        setRoundedClip(this.firstImage);
        setRoundedClip(this.secondImage);
        setRoundedClip(this.thirdImage);
        View findViewById6 = findViewById(R.id.bnz);
        if (findViewById6 == null) {
            throw new IllegalArgumentException("");
        }
        // A fourth view, not kept in a field, also gets the rounded outline.
        setRoundedClip(findViewById6);
        CreativeToolLog.debug("PublishProgressView", "initObserver");
        this.publishState.firstImageUri.observeForever(new AwS0S0100000_1(this, 211));
        this.publishState.secondImageUri.observeForever(new AwS0S0100000_1(this, 212));
        this.publishState.thirdImageUri.observeForever(new AwS0S0100000_1(this, 213));
    }

    /**
     * clipToOutline makes the view's content follow the outline from RoundedOutlineProvider, not
     * only its background.
     */
    public static void setRoundedClip(View view) {
        view.setClipToOutline(true);
        view.setOutlineProvider(new RoundedOutlineProvider());
    }

    /**
     * Fades the first image out while moving it up by two thirds of its height, and slides the
     * second image onto the first image's spot. The callback runs from the second animator's end
     * action.
     */
    public final void animateFirstImageOut(final Function0<Unit> function0) {
        CreativeToolLog.debug("PublishProgressView", "startSwitchAnimation1");
        this.animationQueue.notifyListeners();
        resetImages();
        // Read after resetImages, so getX and getY give layout positions without old translations.
        // Example: first at (0, 0) and second at (24, 24) gives x = -24 and y = -24; a 90 px tall
        // first image rises by 60 px.
        final float x = this.firstImage.getX() - this.secondImage.getX();
        final float y = this.firstImage.getY() - this.secondImage.getY();
        final CancelToken token = new CancelToken();
        final ViewPropertyAnimator translationY = this.firstImage.animate().alpha(0.0f).translationY(((this.firstImage.getHeight() * 2) / 3.0f) * (-1));
        translationY.setDuration(300L);
        ViewPropertyAnimator withEndAction = this.secondImage.animate().translationX(x).translationY(y).setDuration(300L).withEndAction(new ARunnableS1S0300000_1(this, token, function0, 7));
        // The cancel callback receives both animators, so the earlier switch is handled as a
        // whole.
        token.setCancelCallback(new DoubleAnimatorCancel(this, token, translationY, withEndAction));
        this.animationQueue.addListener(token);
    }

    /**
     * Starts the second image transparent and 15 dp down and to the right, then animates it to
     * full opacity at its resting place over 300 ms.
     */
    public final void animateSecondImageIn() {
        CreativeToolLog.debug("PublishProgressView", "startSwitchAnimation0");
        this.animationQueue.notifyListeners();
        resetImages();
        this.secondImage.setAlpha(0.0f);
        this.secondImage.setTranslationX(RoundedDpUtils.dpToPx(15.0d));
        this.secondImage.setTranslationY(RoundedDpUtils.dpToPx(15.0d));
        CancelToken token = new CancelToken();
        ViewPropertyAnimator withEndAction = this.secondImage.animate().alpha(1.0f).translationX(0.0f).translationY(0.0f).setDuration(300L).withEndAction(new ARunnableS0S0200000_1(token, this, 29));
        token.setCancelCallback(new SingleAnimatorCancel(this, token, withEndAction));
        this.animationQueue.addListener(token);
    }

    /**
     * Combines both moves: the first image leaves upward, the second slides into its spot, and the
     * third fades in from the 15 dp offset. All three animators share one token.
     */
    public final void animateThirdImageIn(final Function0<Unit> function0) {
        CreativeToolLog.debug("PublishProgressView", "startSwitchAnimation1");
        this.animationQueue.notifyListeners();
        resetImages();
        final float x = this.firstImage.getX() - this.secondImage.getX();
        final float y = this.firstImage.getY() - this.secondImage.getY();
        final CancelToken token = new CancelToken();
        final ViewPropertyAnimator translationY = this.firstImage.animate().alpha(0.0f).translationY(((this.firstImage.getHeight() * 2) / 3.0f) * (-1));
        translationY.setDuration(300L);
        this.thirdImage.setAlpha(0.0f);
        this.thirdImage.setTranslationX(RoundedDpUtils.dpToPx(15.0d));
        this.thirdImage.setTranslationY(RoundedDpUtils.dpToPx(15.0d));
        final ViewPropertyAnimator thirdAnimator = this.thirdImage.animate().alpha(1.0f).translationX(0.0f).translationY(0.0f).setDuration(300L);
        // Only the second image's animator carries the end action, so the callback fires when the
        // slide finishes. All three animators last 300 ms and start on the same frame.
        ViewPropertyAnimator withEndAction2 = this.secondImage.animate().translationX(x).translationY(y).setDuration(300L).withEndAction(new ARunnableS1S0300000_1(this, token, function0, 8));
        token.setCancelCallback(new TripleAnimatorCancel(this, token, translationY, thirdAnimator, withEndAction2));
        this.animationQueue.addListener(token);
    }

    /**
     * Clears alpha and translation on all three images. Each animation calls this before measuring
     * positions, so leftovers from an interrupted animation do not skew offsets.
     */
    public final void resetImages() {
        this.firstImage.setAlpha(1.0f);
        this.firstImage.setTranslationX(0.0f);
        this.firstImage.setTranslationY(0.0f);
        this.secondImage.setAlpha(1.0f);
        this.secondImage.setTranslationX(0.0f);
        this.secondImage.setTranslationY(0.0f);
        this.thirdImage.setAlpha(1.0f);
        this.thirdImage.setTranslationX(0.0f);
        this.thirdImage.setTranslationY(0.0f);
    }

    /**
     * Example: 42 gives "42%" in left-to-right locales and "%42" when the system is right-to-left.
     */
    public final void setProgress(int i) {
        this.progressBar.setProgress(i);
        TextView textView = this.progressText;
        boolean isSystemRtl = RtlUtils.isSystemRtl();
        String valueOf = String.valueOf(i);
        if (isSystemRtl) {
            valueOf = "%".concat(valueOf);
        } else {
            valueOf = valueOf + "%";
        }
        textView.setText(valueOf);
    }
}
