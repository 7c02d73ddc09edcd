/*
 * A type with no methods; BaseScanHandler only checks whether one is set.
 */
package app.feed;

public interface QrScanHost {

}
