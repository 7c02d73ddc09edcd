/*
 * A page of loaded items plus its paging flags and cursor, compared and printed by value.
 * getValues fixes one field order that equals, hashCode and toString all share. The defaultsMask
 * constructor lets callers reset chosen fields to their defaults.
 */
package app.feed;

import java.util.List;
import java.util.Objects;

public final class DataResult<T>
{
    public final List<T> items;
    public final boolean hasMore;
    public final boolean hasError;
    public final String cursor;
    public final boolean isFiltered;


    public DataResult( List<? extends T> items, boolean hasMore, boolean hasError, String cursor, boolean isFiltered )
    {
        // The wildcard list is cast without a copy, so items is the caller's list object.
        this.items = (List<T>) items;
        this.hasMore = hasMore;
        this.hasError = hasError;
        this.cursor = cursor;
        this.isFiltered = isFiltered;
    }


    /** A page with no cursor that is not filtered. */
    public DataResult( List<? extends T> items, boolean hasMore, boolean hasError )
    {
        this( items, hasMore, hasError, null, false );
    }


    // Bits 4, 8 and 0x10 of the mask replace hasError, cursor and isFiltered with their defaults.
    public DataResult( List items, boolean hasMore, boolean hasError, String cursor, boolean isFiltered, int defaultsMask )
    {
        // Worked example: mask 0x18 keeps the given hasError but makes cursor null and isFiltered
        // false; mask 0 keeps every argument.
        this( items, hasMore, ( defaultsMask & 4 ) != 0 ? false : hasError, ( defaultsMask & 8 ) != 0 ? null : cursor, ( defaultsMask & 0x10 ) != 0 ? false : isFiltered );
    }


    /**
     * Keep this order in step with the format string in toString, which prints the five values in
     * it.
     */
    private Object[] getValues()
    {
        return new Object[]{ this.items, this.hasMore, this.hasError, this.cursor, this.isFiltered };
    }


    @Override
    public final boolean equals( Object other )
    {
        if( this != other )
        {
            if( !( other instanceof DataResult ) )
            {
                return false;
            }
            else
            {
                return StringFormatter.arrayEquals( ( (DataResult) other ).getValues(), this.getValues() );
            }
        }
        else
        {
            return true;
        }
    }


    @Override
    public final int hashCode()
    {
        // The array is passed as the varargs array itself, so the hash is built from the five
        // values in order.
        return Objects.hash( this.getValues() );
    }


    @Override
    public final String toString()
    {
        return StringFormatter.format2( "DataResult:%s,%s,%s,%s,%s", this.getValues() );
    }
}
