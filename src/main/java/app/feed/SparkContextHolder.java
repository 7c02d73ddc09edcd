package app.feed;

public final class SparkContextHolder {
    public SparkContextHolder(byte b) {}

    /**
     * Reads the shared lazy value in SparkContext2.lazyHolder. The byte argument to the
     * constructor is ignored.
     */
    public final SparkContext2 getSparkContext() {
        return (SparkContext2) SparkContext2.lazyHolder.getValue();
    }

}
