/*
 * Inflates a warning banner layout and styles its card as a white rounded background with
 * elevation. The card's outline follows that background, so the shadow keeps the rounded shape.
 * The whole banner gets a click listener built on itself, and in right-to-left layouts one child
 * is turned 180 degrees. Both constructors run the same steps.
 */
package app.feed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;

import com.ss.android.ugc.aweme.compliance.api.model.GradientPunishWarning;
import com.zhiliaoapp.musically.tg.R;

public final class PunishWarningBanner extends LinearLayout {
    /**
     * Warning shown by this banner; neither constructor sets it.
     */
    public GradientPunishWarning warning;

    public PunishWarningBanner(Context context) {
        super(context, null);
        // Inflated with attach set to true, so the layout's views become children of this
        // LinearLayout and the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.a4d, this, true);
        View findViewById = findViewById(R.id.c9j);
        GradientDrawable gradientDrawable = new GradientDrawable();
        // The background is white, with radius 4 and elevation 3
        // passed through DimenConverter.toPx.
        gradientDrawable.setCornerRadius(DimenConverter.toPx(4));
        gradientDrawable.setColor(Color.WHITE);
        findViewById.setBackground(gradientDrawable);
        findViewById.setElevation(DimenConverter.toPx(3));
        findViewById.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        setOnClickListener(new PunishWarningBannerClickListener(this));
        if (RtlUtils.isContextRtl(context)) {
            // Turned 180 degrees in RTL layouts so it faces the other way.
            findViewById(R.id.c69).setRotation(180.0f);
        }
    }

    public PunishWarningBanner(Context context, byte b) {
        super(context, null);
        LayoutInflater.from(context).inflate(R.layout.a4d, this, true);
        View findViewById = findViewById(R.id.c9j);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(DimenConverter.toPx(4));
        gradientDrawable.setColor(Color.WHITE);
        findViewById.setBackground(gradientDrawable);
        findViewById.setElevation(DimenConverter.toPx(3));
        findViewById.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        setOnClickListener(new PunishWarningBannerClickListener(this));
        if (RtlUtils.isContextRtl(context)) {
            findViewById(R.id.c69).setRotation(180.0f);
        }
    }
}
