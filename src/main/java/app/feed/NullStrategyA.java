/*
 * Shared RelationBaseHelper made with a zero byte; INSTANCE and instance name one object.
 */
package app.feed;

public final class NullStrategyA extends RelationBaseHelper {
    public static final NullStrategyA INSTANCE = new NullStrategyA();
    public static final NullStrategyA instance = INSTANCE;

    public NullStrategyA(){
        super((byte)0);
    }

}
