/*
 * Declares a provider whose zzc method returns a SignalSource.
 */
package app.ads;

public interface SignalSourceProvider extends SourceProviderBase {
    SignalSource zzc();
}
