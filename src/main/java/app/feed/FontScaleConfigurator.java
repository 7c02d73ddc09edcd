package app.feed;

/**
 * Copies the system font scale into a HybridSession's aspectRatio field; requests of any other
 * type are left unchanged.
 */
public final class FontScaleConfigurator extends HybridConfigurator {
    @Override
    public final void configure(HybridRequestHolder request) {
        HybridSession holder = (HybridSession) (!(request instanceof HybridSession) ? null : request);
        if (holder != null) {
            holder.aspectRatio = PlayerKitAppContext.application.getResources().getConfiguration().fontScale;
        }
    }
}
