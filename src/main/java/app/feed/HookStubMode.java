/*
 * Stub modes SHARED and UNIQUE, carrying the integer values 0 and 1.
 */
package app.feed;

public enum HookStubMode {
    SHARED(0),
    UNIQUE(1);
    
    public final int value;

    private HookStubMode(int value) {
        this.value = value;
    }
}
