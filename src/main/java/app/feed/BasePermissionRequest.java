/*
 * Abstract base that adds nothing to ContextPermissionRequest, so subclasses still implement
 * dispatch.
 */
package app.feed;

public abstract class BasePermissionRequest extends ContextPermissionRequest {}
