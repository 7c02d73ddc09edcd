package app.feed;

/** The scanning side of a nearby transfer, paired with AdvertiseController in NearbyComponents. */
public final class ScanController {
}
