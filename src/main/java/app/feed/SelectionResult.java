/*
 * Outcome classes that AbstractRouteSelector.finish assigns to a two-candidate run. Concurrent
 * outcomes use codes 0 to 6 and sequence outcomes 10 to 16, while UNKNOWN stays -1 until a pair is
 * classified.
 */
package app.feed;

public enum SelectionResult
{
    UNKNOWN(-1), 
    CONCURRENT_BOTH_FAILED(0), 
    CONCURRENT_PREFER_SUCCESS_BACKUP_FAILED(1), 
    CONCURRENT_BOTH_SUCCESS_PREFER_WIN(2), 
    CONCURRENT_BOTH_SUCCESS_BACKUP_WIN(3), 
    CONCURRENT_PREFER_FAILED_BACKUP_SUCCESS(4), 
    CONCURRENT_PREFER_TESTING_BACKUP_SUCCESS(5), 
    CONCURRENT_PREFER_SUCCESS_BACKUP_TESTING(6), 
    SEQUENCE_BOTH_FAILED(10), 
    SEQUENCE_PREFER_MATCH(11), 
    SEQUENCE_PREFER_MISMATCH_BACKUP_MATCH(12), 
    SEQUENCE_BOTH_MISMATCH(13), 
    SEQUENCE_PREFER_MISMATCH_BACKUP_FAILED(14), 
    SEQUENCE_PREFER_FAILED_BACKUP_MATCH(15), 
    SEQUENCE_PREFER_FAILED_BACKUP_MISMATCH(16);
    
    /**
     * Numeric code of the outcome, which lets each family be recognised by its range.
     */
    public final int mValue;
    
    private SelectionResult(final int mValue) {
        this.mValue = mValue;
    }
}
