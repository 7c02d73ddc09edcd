/*
 * Immutable pair of strings compared by value, with null allowed in either position.
 */
package app.feed;

public final class StringPair {

    public final String first;

    public final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires an exact class match; the class is final, so this only rejects other types and
        // null.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        StringPair other = (StringPair)o;

        if (first != null) {
            if (!first.equals(other.first)) {
                return false;
            }
        } else if (other.first != null) {
            return false;
        }
        if (second != null) {
            if (!second.equals(other.second)) {
                return false;
            }
        } else if (other.second != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A 31-based hash with null counted as 0: ("a", "b") gives 97 * 31 + 98 = 3105.
        int result = first != null ? first.hashCode() : 0;
        return result * 31 + (second != null ? second.hashCode() : 0);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Null prints as empty, so ("a", null) and ("a", "") both print "a: " yet stay unequal.
        sb.append(first != null ? first : "");
        sb.append(": ");
        sb.append(second != null ? second : "");
        return sb.toString();
    }
}
