/*
 * Returns fixed panel heights chosen by isPanelEnabled. That check needs the feature switch on, no
 * block in place, a nonzero experiment value, and a style experiment value of 1 or 2. Enabled
 * panels use a minimum of 255 and a default of 364; otherwise the values are 150 and 254.
 */
package app.feed;

public final class PanelDimens {


    public static int getMinHeight() {
        if (!isPanelEnabled()) {
            return 150;
        } else {
            return 255;
        }

    }

    public static int getMinHeightFor(boolean gotoMarket) {
        if (!gotoMarket) {
            return 150;
        } else {
            // Half the screen height in dp from PanelSizeUtils, so a height of 800 gives 400.
            return (int) (PanelSizeUtils.getScreenHeight() * 0.5F);
        }

    }

    public static int getDefaultHeight() {
        boolean enable = isPanelEnabled();

        if (!enable) {
            return 254;
        } else {
            return 364;
        }
    }

    /**
     * gotoMarket forces 150; otherwise the result matches getDefaultHeight.
     */
    public static int getHeightFor(boolean gotoMarket) {
        if (gotoMarket) {
            return 150;
        } else {
            if (!isPanelEnabled()) {
                return 254;
            } else {
                return 364;
            }
        }

    }

    public static boolean isPanelEnabled() {
        return PanelFeatureSwitch.instance.isEnabled()
                && !PanelBlockState.instance.isBlocked()
                && PanelExperiment.getValue() != 0
                && (PanelStyleExperiment.getValue() == 1 || PanelStyleExperiment.getValue() == 2);
    }

    public PanelDimens() {
    }

}
