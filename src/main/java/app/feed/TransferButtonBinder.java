/*
 * Applies each emitted banner config to the pairing screen's views. A title resource replaces the
 * primary button with text, and a message resource shows the secondary text. An icon resource
 * swaps the placeholder for an action button wired to the config. The cancelable flag toggles the
 * radar container. Each branch sets the visibility of every view it controls, so a new config
 * fully overrides what the previous one showed.
 */
package app.feed;

import android.content.Context;
import android.view.View;

public final class TransferButtonBinder<T> implements ChangeListener {
    public TuxTextView secondaryText;
    public CreationRecyclerView primaryButton;
    public TuxTextView primaryText;
    public Context context;
    public PlaceholderView secondaryButton;
    public ActionButton tertiaryButton;
    public RadarView container;
    public final NearbyPairFragment root;

    public TransferButtonBinder(NearbyPairFragment root, CreationRecyclerView primaryButton, TuxTextView primaryText, Context context, TuxTextView secondaryText, PlaceholderView secondaryButton, ActionButton tertiaryButton, RadarView container) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.primaryText = primaryText;
        this.context = context;
        this.secondaryText = secondaryText;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.container = container;
    }

    @Override
    public void onChanged(Object obj) {
        NearbyBannerConfig config = (NearbyBannerConfig) obj;
        // Example: NearbyBannerHiddenState, with every resource null, shows the primary button and
        // placeholder and hides both texts and the action button.
        if (config.titleRes != null) {
            int titleRes = config.titleRes.intValue();
            this.primaryButton.setVisibility(View.GONE);
            this.primaryText.setVisibility(View.VISIBLE);
            this.primaryText.setText(this.context.getString(titleRes));
        } else {
            this.primaryButton.setVisibility(View.VISIBLE);
            this.primaryText.setVisibility(View.GONE);
        }
        if (config.messageRes != null) {
            int messageRes = config.messageRes.intValue();
            this.secondaryText.setVisibility(View.VISIBLE);
            this.secondaryText.setText(this.context.getString(messageRes));
        } else {
            this.secondaryText.setVisibility(View.GONE);
        }
        if (config.iconRes != null) {
            int iconRes = config.iconRes.intValue();
            this.secondaryButton.setVisibility(View.GONE);
            this.tertiaryButton.setVisibility(View.VISIBLE);
            TouchAreaViewUtils.expandTouchArea(this.tertiaryButton, null);
            // A new listener replaces the old one on each change, so clicks act on the config
            // applied most recently.
            this.tertiaryButton.setOnClickListener(new SharedTwoTargetClickListener(this, config, 47));
            this.tertiaryButton.setText(this.context.getString(iconRes));
        } else {
            this.secondaryButton.setVisibility(View.VISIBLE);
            this.tertiaryButton.setVisibility(View.GONE);
        }
        // The raw values 0 and 8 are the View.VISIBLE and View.GONE constants.
        this.container.setVisibility(config.cancelable ? 0 : 8);
    }
}
