package factory;

/**
 * Marks a class that hands out one kind of object, as a generator writes them: most do it through
 * static provide methods; those that are also handed around implement provider.Provider.
 */
public interface Factory<T> {
}
