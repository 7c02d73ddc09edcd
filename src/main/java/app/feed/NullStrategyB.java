/*
 * Shared RelationBaseHelper made with a zero byte; INSTANCE and instance name one object.
 */
package app.feed;

public final class NullStrategyB extends RelationBaseHelper {
    public static final NullStrategyB INSTANCE = new NullStrategyB();
    public static final NullStrategyB instance = INSTANCE;

    public NullStrategyB(){
        super((byte)0);
    }

}
