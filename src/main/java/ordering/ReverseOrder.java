/*
 * Singleton comparator that orders Comparables descending by calling compareTo on the second
 * argument. reversed returns NaturalOrder.INSTANCE.
 */
package ordering;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

final class ReverseOrder implements Comparator {
    public static final ReverseOrder INSTANCE = new ReverseOrder();

    private ReverseOrder() {
    }

    public int compare(Comparable<Object> a, Comparable<Object> b) {
        // Null arguments fail here before comparing. compare(1, 2) returns a positive value, so 2
        // sorts before 1.
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        return b.compareTo(a);
    }

    @Override
    public int compare(Object a, Object b) {
        return compare((Comparable) a, (Comparable) b);
    }

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        return (Comparator<Comparable<Object>>) (Comparator) NaturalOrder.INSTANCE;
    }
}
