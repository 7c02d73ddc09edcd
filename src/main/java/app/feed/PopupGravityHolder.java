/*
 * Holds a bubble popup's size, gravity and arrow position as plain fields, and converts an arrow
 * position into the bubble's orientation value.
 */
package app.feed;

public final class PopupGravityHolder implements BubbleParams {
  public int width;
  public int height;
  public int arrowPosition;
  public int gravity;
  public final BubblePopupHost host;

  public PopupGravityHolder(BubblePopupHost host) {
    super();
    this.host = host;
    return;
  }

  // maps Gravity LEFT/RIGHT/TOP/BOTTOM to the bubble's arrow direction
  @Override public final int getAnchorOffset(int gravity) {
    // Example: Gravity.LEFT (3) gives 2, RIGHT (5) gives 1, TOP (48) gives 3 and BOTTOM (80) gives
    // 0; any other value falls back to 1, the same as RIGHT.
    int direction = 1;
    switch(gravity) {
      case 3: {
        direction = 2;
      } break;
      case 5: {
        direction = 1;
      } break;
      case 48: {
        direction = 3;
      } break;
      case 80: {
        direction = 0;
      } break;
    }
    return direction;
  }

  @Override public final int getArrowPosition() {
    return this.arrowPosition;
  }

  @Override public final int getPopupWidth() {
    return this.width;
  }

  @Override public final int getPopupHeight() {
    return this.height;
  }

  @Override public final int getGravity() {
    return this.gravity;
  }

  @Override public final void setGravity(int gravity) {
    this.gravity = gravity;
    return;
  }

  @Override public final void setArrowPosition(int arrowPosition) {
    this.arrowPosition = arrowPosition;
    // The orientation is pushed only when a bubble exists; if attachView has not run yet, the
    // position is stored but this method does not apply it to a later bubble.
    BubbleLayout bubble = this.host.getBubbleHost().getBubble();
    if(bubble != null) {
      bubble.orientation = this.getAnchorOffset(this.arrowPosition);
    }
  }

  @Override public final void setPopupWidth(int width) {
    this.width = width;
  }

  @Override public final void setPopupHeight(int height) {
    this.height = height;
  }
}
