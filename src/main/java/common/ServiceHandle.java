package common;

/** A service an outside SDK asks its host for through IDependOutService. */
public interface ServiceHandle {
}
