/*
 * Resets digg limiting on reset: clears DiggLimiter's in-memory set of digged ids and stores a
 * count of 0 and a first-digg time of -1.
 */
package app.feed;

/**
 * 重置点赞计数
 */
public final class DiggCountReset implements ForegroundListener {

    @Override
    public void onReset() {
        DiggLimiter.diggedAids.clear();
        DiggLimiter.getKeva().storeInt("KEY_DIGG_COUNT", 0);
        DiggLimiter.getKeva().storeLong("KEY_FIRST_DIGG_TIME", -1);
    }

    @Override
    public void onNoop() {

    }
}
