/*
 * Holds a region's size and origin; with no arguments, width and height stay -1 and the point
 * stays at 0,0, and toString lists all four values.
 */
package app.feed;

public final class VideoRegion {
    public int width = -1;
    public int height = -1;
    public int pointX = 0;
    public int pointY = 0;
    
    public VideoRegion(int w, int h, int px, int py) {
        this.width = w;
        this.height = h;
        this.pointX = px;
        this.pointY = py;
    }
    
    public VideoRegion() {
    }
    
    @Override
    public final String toString() {
        return "width=" + this.width + ", height=" + this.height + ", pointX=" + this.pointX + ", pointY=" + this.pointY;
    }
}
