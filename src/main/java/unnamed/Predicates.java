/*
 * Combines predicates with a logical AND and builds readable descriptions of the result. and
 * passes both predicates through Preconditions.checkNotNull and wraps them in a fixed two-element
 * list held by AndPredicate. apply, equals, hashCode and toString all work from that list, and
 * toString goes through describe to buildDescription.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import javax.annotation.CheckForNull;

public final class Predicates {

    public static String describe(String functionName, Iterable<?> predicates) {
        return buildDescription(functionName, predicates);
    }

    /** Returns a predicate that evaluates to {@code true} if both of its components evaluate to {@code true}. The components are evaluated in order, and evaluation is "short-circuited" as soon as a false predicate is found.
     */
    public static <T> Predicate<T> and(Predicate<? super T> first, Predicate<? super T> second) {
        return new AndPredicate<>(asPredicateList(Preconditions.checkNotNull(first), Preconditions.checkNotNull(second)));
    }

    public static <T> List<Predicate<? super T>> asPredicateList(Predicate<? super T> p1, Predicate<? super T> p2) {
        return Arrays.asList(p1, p2);
    }

    public static String buildDescription(String functionName, Iterable<?> predicates) {
        // For function "and" and components p and q, the result is "Predicates.and(p,q)": the
        // first element follows "(", and later ones follow ",".
        StringBuilder builder = new StringBuilder("Predicates").append('.').append(functionName);
        String separator = "(";
        for (Object o: predicates) {
            builder.append(separator).append(o);
            separator = ",";
        }
        builder.append(')');
        return builder.toString();
    }

    public static class AndPredicate<T> implements Predicate<T>, Serializable {
        public final List<? extends Predicate<? super T>> components;

        public AndPredicate(List<? extends Predicate<? super T>> components) {
            this.components = components;
        }

        @Override
        public boolean apply(T t) {
            // Stops at the first component that returns false, so later ones are never evaluated;
            // an empty list yields true.
            for (int i = 0; i < components.size(); i++) {
                if (!components.get(i).apply(t)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public boolean equals(@CheckForNull Object obj) {
            if (obj instanceof AndPredicate) {
                AndPredicate<?> that = (AndPredicate<?>) obj;
                // Equal when both component lists hold equal predicates in the same order.
                return components.equals(that.components);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Derived only from the components, so it agrees with equals.
            return components.hashCode() + 0x12472c2c;
        }

        @Override
        public String toString() {
            return describe("and", components);
        }

        private static final long serialVersionUID = 0;
    }
}
