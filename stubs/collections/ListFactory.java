package collections;

import java.util.Arrays;
import java.util.List;

/** Stand-in for the list helper that the billing calls use. */
public final class ListFactory {
    @SafeVarargs
    public static <T> List<T> listOf(T... items) {
        return Arrays.asList(items);
    }
}
