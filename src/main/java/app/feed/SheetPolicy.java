package app.feed;

/** The state a sheet opens in: collapsed or expanded. */
public interface SheetPolicy {
}
