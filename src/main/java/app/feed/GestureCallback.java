package app.feed;

public interface GestureCallback {
    int DEFAULT_SLOP = DimensionUtils.dp2px(8.0D);

    boolean onGesture(float x, float y);

    boolean onKey(int code);
}
