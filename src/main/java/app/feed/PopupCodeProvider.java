/*
 * Supplies an integer code through its single method.
 */
package app.feed;

public interface PopupCodeProvider {

    int getCode();
}
