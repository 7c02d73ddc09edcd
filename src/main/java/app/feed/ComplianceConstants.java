/*
 * Declares a final class with no fields, constructors or methods.
 */
package app.feed;

public final class ComplianceConstants {
}
