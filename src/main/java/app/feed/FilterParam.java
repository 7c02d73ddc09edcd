/*
 * Plain holder pairing a filter type code with a name; toString prints both, with the name in
 * single quotes.
 */
package app.feed;

public class FilterParam {
    public int filterType;
    public String filterName;

    @Override
    public String toString() {
        return "VEBaseFilterParam{" +
                "filterType=" + this.filterType +
                ", filterName='" + this.filterName + '\'' +
                '}';
    }
}
