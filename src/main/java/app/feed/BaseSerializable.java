/*
 * Empty Serializable base class; subclasses inherit only the marker interface.
 */
package app.feed;

import java.io.Serializable;

public class BaseSerializable implements Serializable {
}
