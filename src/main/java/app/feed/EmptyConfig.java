/*
 * Declares no fields or methods; only the implicit constructor exists.
 */
package app.feed;

public final class EmptyConfig {

}
