package app.ads;

public final class DoubleCheckedProvider implements Lazy {
    public static final Object UNINITIALIZED = new Object();
    public volatile Object value;
    public volatile Lazy provider;

    public DoubleCheckedProvider(Supplier provider) {
        this.value = UNINITIALIZED;
        this.provider = provider;
    }

    // Computes the value once; the provider is dropped afterwards.
    @Override
    public final Object zzb() {
        Object value = this.value;
        if (value == UNINITIALIZED) {
            // Checked again under the lock, so concurrent callers create the value only once.
            synchronized (this) {
                if (this.value != UNINITIALIZED) {
                    return this.value;
                }
                Lazy pending = this.provider;
                if (pending == null) {
                    return this.value;
                }

                Object created = pending.zzb();
                this.value = created;
                this.provider = null;
                return created;
            }
        }

        return value;
    }
}
