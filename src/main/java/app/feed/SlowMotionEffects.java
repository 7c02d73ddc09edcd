package app.feed;

/**
 * Declares adding, updating and deleting slow-motion effects by int parameters, each returning an
 * int result code.
 */
public interface SlowMotionEffects {

    int addSlowMotionEffect(int param1, int param2, int param3, int param4, float param5);

    int updateSlowMotionEffect(int param1, int param2, int param3, float param4);

    int deleteSlowMotionEffect(int param);
}
