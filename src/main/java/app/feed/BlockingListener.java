/*
 * Groups the cancel, failure and success callbacks into one listener type.
 */
package app.feed;

public interface BlockingListener extends OnCanceledListener, OnFailureListener, OnSuccessListener<Object> {
}
