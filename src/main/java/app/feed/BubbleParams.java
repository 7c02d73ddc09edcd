/*
 * Declares popup size, gravity and arrow-position accessors, plus an anchor offset computed from
 * the screen width.
 */
package app.feed;

/**
 * Parameters for bubble.
 */
public interface BubbleParams {

    int getAnchorOffset(int screenWidth);

    int getPopupWidth();

    void setPopupWidth(int width);

    int getPopupHeight();

    void setPopupHeight(int height);

    int getGravity();

    void setGravity(int gravity);

    void setArrowPosition(int arrowPosition);

    int getArrowPosition();
}
