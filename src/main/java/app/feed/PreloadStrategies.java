/*
 * A fixed-order array of five PortraitItem parameter sources, built once at class load.
 */
package app.feed;

public final class PreloadStrategies {
   public static final PortraitItem[] STRATEGIES = new PortraitItem[]{new NetworkTypeParam(), new EnterFromParam(), new UserChooseQualityParam(), new PlayOrderParam(), new QprfValueProvider()};
}
