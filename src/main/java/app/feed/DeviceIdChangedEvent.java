package app.feed;

/** Posted when a device id that was ready changes. */
public final class DeviceIdChangedEvent {
}
