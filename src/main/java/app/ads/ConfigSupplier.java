/*
 * Supplies a value parsed from the storage contents, reading and parsing again on each zzb call,
 * since this class keeps no cached copy.
 */
package app.ads;

public final class ConfigSupplier implements Supplier {
    public final Lazy source;

    public ConfigSupplier(AppStorage source) {
        this.source = source;
    }

    @Override
    public final Object zzb() {
        return ConfigParser.parse(((AppStorage) this.source).read()).value();
    }
}
