package factory;

import java.util.Objects;

public final class Preconditions {
    /**
     * Returns the reference, or throws NullPointerException when it is null.
     */
    public static <T> T checkNotNull(T reference) {
        return Objects.requireNonNull(reference);
    }
}
