/*
 * Orders Scope objects by the natural ordering of the values returned by a0(); an argument that is
 * not a Scope fails the cast with ClassCastException.
 */
package unnamed;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        Scope firstScope = (Scope)first;
        Scope secondScope = (Scope)second;
        return firstScope.a0().compareTo(secondScope.a0());
    }
}
