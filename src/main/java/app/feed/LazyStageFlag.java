/*
 * Reads a stage number from entry 250's lazy value and offers three checks: non-zero, exactly 1
 * and exactly 2. Each check reads the value again, and a stage of 3 is non-zero but neither 1 nor
 * 2.
 */
package app.feed;

public final class LazyStageFlag {
    public static final LazyFactoryValue stageLazy = LazyFactory.create(StringTable.getEntry(250));

    public static final boolean isStageNonZero() {
        return getStage() != 0;
    }

    public static final boolean isStageOne() {
        return getStage() == 1;
    }

    public static final boolean isStageTwo() {
        return getStage() == 2;
    }

    public static final int getStage() {
        return ((Number) stageLazy.getValue()).intValue();
    }
}
