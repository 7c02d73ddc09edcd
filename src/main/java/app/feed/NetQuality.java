/*
 * Three network quality levels, each carrying its lowercase string value.
 */
package app.feed;

public enum NetQuality {
    EXCELLENT("excellent"),
    GOOD("good"),
    REGULAR("regular");
    
    public final String value;

    NetQuality(String str) {
        this.value = str;
    }
}
