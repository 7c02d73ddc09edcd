/*
 * Image element whose source can come from an optional LynxRequestHolder (avatarLoader) rather
 * than straight from src. When a loader exists, the prop setters only feed it: src becomes its
 * channel, scene its bizName, custom-cache-choice its extra and alt-src-list its tags. The
 * optional InputTextBinder hook on the view gets the scene and the cache choice. onPropsUpdated
 * then fetches from the loader, applies the result as the source, and starts an asynchronous fetch
 * when the result is not granted.
 */
package com.ss.android.ugc.aweme.spark.xelements.ui.avatar;

import app.feed.HostContext;
import app.feed.LynxProp;
import app.feed.PermissionGrantResult;
import app.feed.LynxImageView;
import app.feed.LynxFeatureHelperFactory;
import app.feed.InputTextBinder;
import app.feed.DelayedAction;
import app.feed.LynxRequestHolder;

import com.lynx.react.bridge.ReadableArray;
import com.lynx.tasm.ui.image.UIImage;

public final class AvatarImage extends UIImage<LynxImageView> {
    public final LynxRequestHolder avatarLoader;
    public final InputTextBinder requestBuilderHook;

    public AvatarImage(final HostContext hostContext) {
        super(hostContext);
        // When the factory returns null, the view's existing request builder hook is left as is.
        final InputTextBinder hook = LynxFeatureHelperFactory.createBannerHelper();
        if (hook != null) {
            this.mView.mImageRequestBuilderHook = hook;
        }
        this.requestBuilderHook = hook;
        // This can be null. Every use checks it, and setSrc then sets the source directly.
        this.avatarLoader = LynxFeatureHelperFactory.createRequestHolder();
    }

    @Override
    public final void onPropsUpdated() {
        if(this.avatarLoader != null) {
            // The source is set before super.onPropsUpdated, so it takes effect in this same
            // update pass.
            final PermissionGrantResult result = this.avatarLoader.fetch();
            this.setSource(result.permission);
            if(!result.granted) {
                // The synchronous result has already been applied; the async fetch gets a
                // DelayedAction built from this element and 43.
                this.avatarLoader.fetchAsync((kotlin.jvm.functions.Function1) new DelayedAction(this, 43));
            }
        }
        super.onPropsUpdated();
    }

    @LynxProp(name = "scene")
    public final void setScene(String scene) {
        // A null scene is replaced with "lynx-null" so the loader and the hook receive the same
        // non-null value.
        if(scene == null) {
            scene = "lynx-null";
        }
        if(this.avatarLoader != null) {
            this.avatarLoader.bizName = scene;
        }
        if(this.requestBuilderHook != null) {
            this.requestBuilderHook.state.scene = scene;
        }
    }

    @LynxProp(name = "custom-cache-choice")
    public final void setCustomChoice(String gspKey) {
        if(gspKey == null) {
            gspKey = "";
        }
        if(this.requestBuilderHook != null) {
            this.requestBuilderHook.setText(gspKey);
        }
        if(this.avatarLoader != null) {
            this.avatarLoader.setExtra(gspKey);
        }
    }

    @LynxProp(name = "src")
    public final void setSrc(final String src) {
        // With a loader, src is only stored, and the shown source changes at the next
        // onPropsUpdated.
        if(this.avatarLoader != null) {
            this.avatarLoader.setChannel(src);
        } else {
            this.setSource(src);
        }
    }

    @LynxProp(name = "alt-src-list")
    public final void setAltSrcList(final ReadableArray array) {
        // Without a loader, this prop has no effect.
        if(this.avatarLoader != null) {
            this.avatarLoader.setTags(array);
        }
    }
}
