/*
 * Singleton comparator that orders Comparables ascending by their own compareTo. reversed hands
 * back the ReverseOrder singleton, which in turn hands back this one.
 */
package ordering;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

final class NaturalOrder implements Comparator {
    public static final NaturalOrder INSTANCE = new NaturalOrder();

    private NaturalOrder() {
    }

    public int compare(Comparable<Object> a, Comparable<Object> b) {
        // Both arguments are passed to Intrinsics.checkNotNullParameter with their parameter names before comparing.
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        return a.compareTo(b);
    }

    @Override
    public int compare(Object a, Object b) {
        // Arguments that are not Comparable throw ClassCastException here, before any comparison.
        return compare((Comparable) a, (Comparable) b);
    }

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        return (Comparator<Comparable<Object>>) (Comparator) ReverseOrder.INSTANCE;
    }
}
