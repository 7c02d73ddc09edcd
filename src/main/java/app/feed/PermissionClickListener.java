/*
 * Opens the visibility permission picker as a bottom sheet when the permission row is clicked. The
 * fragment's bottom bar view becomes the sheet's content, preset to the stored permission and
 * given a change listener. A title and one nav button are added, and the sheet is shown under the
 * tag "permission" through the child fragment manager. Nothing happens when the fragment has no
 * context.
 */
package app.feed;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.creativetool.publish.config.PublishSetting;
import com.zhiliaoapp.musically.tg.R;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

public final class PermissionClickListener extends IntervalDebouncedClickListener {
    public PublishLogicFragment host;

    public PermissionClickListener(PublishLogicFragment publishLogicFragment) {
        // Interval handed to the debouncing base class.
        super(1000L);
        this.host = publishLogicFragment;
    }

    @Override
    public final void onDebouncedClick(View view) {
        PublishLogicFragment publishLogicFragment = this.host;
        PublishSetting publishSetting = publishLogicFragment.getPublishContext().setting;
        Context context = publishLogicFragment.getContext();
        if (context != null) {
            PermissionView permissionView = publishLogicFragment.bottomBar;
            // The bottom bar must be set and must be a PermissionSelectorView, or the null check
            // or the cast throws.
            Objects.requireNonNull(permissionView, "");
            PermissionSelectorView permissionSelectorView = (PermissionSelectorView) permissionView;
            int i = publishSetting.permission;
            VideoPermissionRecheckDismissListener dismissListener = new VideoPermissionRecheckDismissListener(publishLogicFragment);
            // Receives the fragment and its publish setting, and is wrapped again below together
            // with the selector view as the change listener.
            AnchorLoadCallback permissionCallback = new AnchorLoadCallback(publishLogicFragment, publishSetting, 24);
            if (CreativeServices.INSTANCE.getPublishConfig().isCustomPermissionTextEnabled()) {
                // Custom permission text is set only when the publish config enables it; otherwise
                // the view keeps its current text.
                permissionSelectorView.setPublishPermissionText(AppContext.application.getResources().getString(R.string.d9k));
            }
            permissionSelectorView.setPermissionChangeListener((Function1) new AnchorLoadCallback(permissionCallback, permissionSelectorView, 27));
            // The selector is preset to the stored permission before the sheet opens.
            permissionSelectorView.setChecked(i);
            TransitionBuilder builder = new TransitionBuilder();
            TitleItem titleItem = new TitleItem();
            titleItem.title = context.getResources().getString(R.string.edx);
            // The title item is stored as the builder's host.
            builder.host = titleItem;
            NavItem[] navItems = new NavItem[1];
            ButtonItem buttonItem = new ButtonItem();
            // clear() runs before the icon and action are set on the button.
            buttonItem.clear();
            buttonItem.iconRes = R.drawable.ade;
            // The button's action is bound to the selector view.
            buttonItem.withAction(new LazyInitializer(permissionSelectorView, 291));
            navItems[0] = buttonItem;
            builder.withExit(navItems);
            builder.expanded = true;
            SheetHolder sheetHolder = new SheetHolder();
            sheetHolder.sheet.customView = permissionSelectorView;
            sheetHolder.sheet.navActions = builder;
            // Dismissing the sheet runs a recheck listener built with the fragment.
            sheetHolder.sheet.dismissListener = dismissListener;
            sheetHolder.sheet.cancelable = true;
            ContentSheet sheet = sheetHolder.sheet;
            if (sheet != null) {
                sheet.show(publishLogicFragment.getChildFragmentManager(), "permission");
            }
        }
    }
}
