package app.feed;

/**
 * Parameters for bubble.
 */
public interface BubbleParams {

    /**
     * Size, gravity and arrow position of a bubble; the anchor offset takes the screen width.
     */
    int getAnchorOffset(int screenWidth);

    int getWidth();

    void setWidth2(int width);

    int getHeight();

    void setHeight2(int height);

    int getGravity();

    void setGravity(int gravity);

    void setArrowPosition(int arrowPosition);

    int getArrowPosition();
}
