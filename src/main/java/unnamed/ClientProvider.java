package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClientProvider implements Factory<AdClient> {
    public final Provider<AdClientSource> sourceProvider;

    /**
     * module is not stored; get() asks the source provider each time and returns its client.
     */
    public ClientProvider(AdClientModule module, Provider<AdClientSource> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    @Override
    public final AdClient get() {
        return this.sourceProvider.get().client();
    }
}
