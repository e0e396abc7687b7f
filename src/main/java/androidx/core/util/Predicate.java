/*
 * Defines a one-argument boolean test and combinators that build new predicates by wrapping
 * existing ones in lambdas, which are evaluated only when the result is tested.
 */
package androidx.core.util;

import androidx.core.content.h_2;

import java.util.Objects;

public interface Predicate<T> {
    boolean test(T t);

    static <T> Predicate<T> isEqual(Object obj) {
        return obj == null ? Objects::isNull : new h_2(obj, 1);
    }

    static boolean e(Object obj, Object obj2) {
        return obj.equals(obj2);
    }

    static <T> Predicate<T> not(Predicate<? super T> predicate) {
        Objects.requireNonNull(predicate);
        // Delegates to negate, so the result is a lambda that inverts the given predicate; the
        // cast to Predicate<T> is unchecked.
        return (Predicate<T>) predicate.negate();
    }

    default Predicate<T> and(Predicate<? super T> predicate) {
        Objects.requireNonNull(predicate);
        // This short-circuits, so the argument predicate runs only when this one passes.
        return t -> test(t) && predicate.test(t);
    }

    default Predicate<T> negate() {
        return t -> !test(t);
    }

    default Predicate<T> or(Predicate<? super T> predicate) {
        Objects.requireNonNull(predicate);
        // This short-circuits, so the argument predicate runs only when this one fails.
        return t -> test(t) || predicate.test(t);
    }
}
