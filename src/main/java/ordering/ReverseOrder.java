package ordering;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless singleton comparator that swaps the operands to invert natural order.
 */
final class ReverseOrder implements Comparator {
    public static final ReverseOrder INSTANCE = new ReverseOrder();

    private ReverseOrder() {
    }

    public int compare(Comparable<Object> comparable, Comparable<Object> comparable2) {
        Intrinsics.checkNotNullParameter(comparable, "a");
        Intrinsics.checkNotNullParameter(comparable2, "b");
        // Swapping operands rather than negating the result also inverts Integer.MIN_VALUE
        // correctly.
        return comparable2.compareTo(comparable);
    }

    @Override
    public int compare(Object obj, Object obj2) {
        return compare((Comparable) obj, (Comparable) obj2);
    }

    /**
     * Returns the shared NaturalOrder singleton, so reversing twice gives back natural order.
     */
    @Override
    public final Comparator<Comparable<Object>> reversed() {
        return (Comparator<Comparable<Object>>) (Comparator) NaturalOrder.INSTANCE;
    }
}
