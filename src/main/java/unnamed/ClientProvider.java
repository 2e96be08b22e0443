/*
 * Supplies an AdClient by asking the source provider for an AdClientSource on every get call and
 * returning that source's client, so nothing is cached here.
 */
package unnamed;

public final class ClientProvider implements DependencyFactory<AdClient> {
    public final DependencyProvider<AdClientSource> sourceProvider;

    public ClientProvider(AdClientModule module, DependencyProvider<AdClientSource> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    @Override
    public final AdClient get() {
        return this.sourceProvider.get().client();
    }
}
