package ordering;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless singleton comparator using each element's own compareTo.
 */
final class NaturalOrder implements Comparator {
    public static final NaturalOrder INSTANCE = new NaturalOrder();

    private NaturalOrder() {
    }

    public int compare(Comparable<Object> comparable, Comparable<Object> comparable2) {
        // Both arguments are passed to Intrinsics.checkNotNullParameter with their parameter names before comparing.
        Intrinsics.checkNotNullParameter(comparable, "a");
        Intrinsics.checkNotNullParameter(comparable2, "b");
        return comparable.compareTo(comparable2);
    }

    @Override
    public int compare(Object obj, Object obj2) {
        return compare((Comparable) obj, (Comparable) obj2);
    }

    /**
     * Returns the shared ReverseOrder singleton instead of allocating a wrapper.
     */
    @Override
    public final Comparator<Comparable<Object>> reversed() {
        return (Comparator<Comparable<Object>>) (Comparator) ReverseOrder.INSTANCE;
    }
}
