package app.feed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.share.model.SharePlatformModel;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;

/**
 * The row of share targets on the share panel window: each item shows the platform's icon and
 * label. Tapping an enabled one reports the share, shares the window's video to that platform and
 * closes the window; a greyed-out one shows its grey icon and does nothing.
 */
public final class PlatformAdapter extends RecyclerView.Adapter<PlatformAdapter.PlatformViewHolder> {
    public final SharePanelWindow window;
    public final List<SharePlatformModel> platforms;

    public PlatformAdapter(SharePanelWindow window, List<SharePlatformModel> platforms) {
        this.window = window;
        this.platforms = platforms;
    }

    @Override
    public PlatformViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        int iconSize = (int) DensityHelper.dpToPx(context, 48f);
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = (int) DensityHelper.dpToPx(context, 8f);
        item.setPadding(padding, padding, padding, padding);
        CustomViewBase icon = new CustomViewBase(context);
        // Placeholder under the platform's icon, which the share settings give as a url.
        icon.setBackgroundColor(0xFF8A8A8A);
        item.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        item.addView(label, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new PlatformViewHolder(item, icon, label);
    }

    @Override
    public void onBindViewHolder(PlatformViewHolder holder, int position) {
        SharePlatformModel platform = platforms.get(position);
        int iconSize = (int) DensityHelper.dpToPx(holder.itemView.getContext(), 48f);
        ImageLoader.loadUrl(holder.icon, platform.disabled ? platform.grayUrl : platform.iconUrl, iconSize, iconSize);
        holder.label.setText(platform.label);
        holder.itemView.setOnClickListener(platform.disabled ? null : view -> {
            window.reportShareVideo(platform);
            ShareHelper.INSTANCE.share(window.getAweme(), Collections.emptyMap(), platform.key, false, false, () -> Unit.INSTANCE);
            window.dismiss();
        });
    }

    @Override
    public int getItemCount() {
        return platforms == null ? 0 : platforms.size();
    }

    public static final class PlatformViewHolder extends RecyclerView.ViewHolder {
        public final CustomViewBase icon;
        public final TextView label;

        public PlatformViewHolder(View itemView, CustomViewBase icon, TextView label) {
            super(itemView);
            this.icon = icon;
            this.label = label;
        }
    }
}
