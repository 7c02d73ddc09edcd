/*
 * Marker interface with no methods; resolveState returns this type.
 */
package app.feed;

public interface RelationResultBase
{
}
