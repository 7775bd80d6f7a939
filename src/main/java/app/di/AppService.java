package app.di;

/**
 * A plain type that the module hands out; nothing calls a member of it yet.
 */
public final class AppService {
}
