/*
 * A value object holding status and navigation bar settings for an activity, with every navigation
 * field starting at -1. The no-argument form uses a color resource id, auto-dark on and disable
 * off. equals compares seven fields, while hashCode and toString use only statusBarColor,
 * autoDarkEnable and disable.
 */
package app.feed;

import com.zhiliaoapp.musically.tg.R;

public final class ImmersiveConfig implements ActivityConfig {
    public boolean hideStatusBar;
    public boolean lightNavBar;
    public int statusBarColor;
    public boolean autoDarkEnable;
    public boolean disable;

    public int navigationBarColor;
    public int navBarAlpha;
    public int navBarVisibility;
    public int navBarStyle;


    /**
     * The third argument is stored in the disable field.
     */
    public static ImmersiveConfig create(int statusBarColor, boolean autoDarkEnable, boolean enableAutoDarkSupportOverride) {
        return new ImmersiveConfig(statusBarColor, autoDarkEnable, enableAutoDarkSupportOverride);
    }


    public ImmersiveConfig(int statusBarColor, boolean autoDarkEnable, boolean disable) {
        this.statusBarColor = statusBarColor;
        this.autoDarkEnable = autoDarkEnable;
        this.disable = disable;
        // Every navigation field starts at -1, whatever the arguments.
        this.navigationBarColor = -1;
        this.navBarAlpha = -1;
        this.navBarVisibility = -1;
        this.navBarStyle = -1;
    }

    public ImmersiveConfig() {
        // The default passes a color resource id, so in this case statusBarColor holds a resource
        // id.
        this(R.color.np, true, false);
    }

    /**
     * The byte is ignored, so this form matches the no-argument one.
     */
    public ImmersiveConfig(byte b) {
        this();
    }


    @Override
    public final boolean
    equals(Object booleanvalue) {
        // A null argument, or one that is not an ImmersiveConfig, becomes null here and returns
        // false.
        ImmersiveConfig anotherconfig = (ImmersiveConfig) (!(booleanvalue instanceof ImmersiveConfig) ? null : booleanvalue);

        if (anotherconfig == null) {
            return false;
        }


        // navBarVisibility and navBarStyle are left out, so configs that differ only in those
        // fields compare equal.
        return this.statusBarColor == anotherconfig.statusBarColor &&
                this.hideStatusBar == anotherconfig.hideStatusBar &&
                this.lightNavBar == anotherconfig.lightNavBar &&
                this.navigationBarColor == anotherconfig.navigationBarColor &&
                this.autoDarkEnable == anotherconfig.autoDarkEnable &&
                this.disable == anotherconfig.disable &&
                this.navBarAlpha == anotherconfig.navBarAlpha;
    }

    @Override
    public final int
    hashCode() {
        // Hashes a subset of the fields equals compares, so equal configs always hash alike. For
        // example, color 5 with auto-dark on and disable off gives (5*31+1)*31+0 = 4836.
        int returnvalue = this.statusBarColor * 31;

        boolean bool = this.autoDarkEnable;
        if (bool) {
            bool = true;
        }

        int code = (returnvalue + ((bool) ? 1 : 0)) * 31;
        return (code + ((!this.disable) ? 0 : 1));
    }

    @Override
    public final String
    toString() {
        return "ImmersiveConfig(statusBarColor=" + this.statusBarColor + ", autoDarkEnable=" + this.autoDarkEnable + ", disable=" + this.disable + ")";
    }
}
