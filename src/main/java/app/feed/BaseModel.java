/*
 * Declares an empty base class with no members.
 */
package app.feed;

public class BaseModel {
}
