/*
 * Routes Lynx prop names to AvatarImage setters. It handles custom-cache-choice, src, scene and
 * alt-src-list. A null name or any other name goes to the UIImage prop setter.
 */
package com.ss.android.ugc.aweme.spark.xelements.ui.avatar;

import app.feed.Props;

import com.lynx.tasm.behavior.ui.LynxBaseUI;
import com.lynx.tasm.ui.image.UIImage$$PropsSetter;

import java.lang.reflect.InvocationTargetException;
import java.util.Objects;

public final class AvatarImage$$PropsSetter extends UIImage$$PropsSetter {
    @Override
    public final void L(final LynxBaseUI baseUI, final String s, final Props propsMap) throws IllegalAccessException, InvocationTargetException {
        // baseUI must be non-null and must be an AvatarImage, or the cast throws
        // ClassCastException.
        Objects.requireNonNull(baseUI, "");
        final AvatarImage avatarImage = (AvatarImage) baseUI;
        if (s != null) {
            switch (s) {
                case "custom-cache-choice": {
                    // A null propsMap hands null to the setter, which then applies its own
                    // default, such as "" for the cache choice.
                    avatarImage.setCustomChoice(propsMap != null ? propsMap.getString(s) : null);
                    return;
                }
                case "src": {
                    avatarImage.setSrc(propsMap != null ? propsMap.getString(s) : null);
                    return;
                }
                case "scene": {
                    avatarImage.setScene(propsMap != null ? propsMap.getString(s) : null);
                    return;
                }
                case "alt-src-list": {
                    avatarImage.setAltSrcList(propsMap != null ? propsMap.getArray(s) : null);
                    return;
                }
            }
        }

        // Reached for unmatched or null names, which the base UIImage setter handles.
        super.L(baseUI, s, propsMap);
    }
}
