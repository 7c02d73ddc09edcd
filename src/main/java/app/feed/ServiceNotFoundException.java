package app.feed;

/** A service module was asked for a component that nothing registered. */
public class ServiceNotFoundException extends RuntimeException {
}
