/*
 * Adapts a provider into a Supplier whose get() resolves the delegate, casts the result to Config
 * and null-checks it before returning it.
 */
package app.ads;

public final class ConfigProvider implements Supplier {
    public final Lazy delegate;

    public ConfigProvider(Provider delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        Config component = (Config) delegate.get();
        Preconditions.checkNotNull(component);
        return component;
    }
}
