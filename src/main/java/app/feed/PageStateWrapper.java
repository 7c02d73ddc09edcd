/*
 * Mutable holder for a PageStatus whose equality, hash and text form come from the current state.
 * Its hash therefore changes whenever state is reassigned, so an instance should not be mutated
 * while it sits in a hash-based collection.
 */
package app.feed;

import java.util.Objects;

public final class PageStateWrapper {
    public PageStatus state;

    public PageStateWrapper(PageStatus state) {
        this.state = state;
    }
    
    private Object[] values() {
        return new Object[]{this.state};
    }
    
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PageStateWrapper)) {
            return false;
        }
        return StringFormatter.arrayEquals(((PageStateWrapper) o).values(), this.values());
    }
    
    @Override
    public final int hashCode() {
        return Objects.hash(this.values());
    }
    
    @Override
    public final String toString() {
        return StringFormatter.format2("PageState:%s", this.values());
    }
}
