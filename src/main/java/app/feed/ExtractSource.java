/*
 * The two sources of extracted frames; parcels store them by constant name.
 */
package app.feed;

public enum ExtractSource
{
    EXTRACT_SHOT, 
    EXTRACT_UPLOAD;
    
    ExtractSource() {
    }
}
