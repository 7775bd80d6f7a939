package provider;

/**
 * Hands out an object on each get call.
 */
public interface Provider<T> {
    T get();
}
