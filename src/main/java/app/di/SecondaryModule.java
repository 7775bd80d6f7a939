/*
 * Hands out a new SecondaryService on every call.
 */
package app.di;

public class SecondaryModule {
    public SecondaryService secondaryService() {
        return new SecondaryService();
    }
}
