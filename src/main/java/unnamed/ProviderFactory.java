/*
 * Supplies one of four dependencies chosen by providerId: 0 returns the runtime clock, 1 wraps the
 * module's context and version info in a ServiceHandle, 2 returns the client identifier, and any
 * other id builds the user agent. A null identifier or user agent fails with a
 * NullPointerException instead of being returned.
 */
package unnamed;

import java.util.Objects;

public final class ProviderFactory implements DependencyFactory {
    public final AdsModule module;
    public final int providerId;

    public ProviderFactory(AdsModule module, int providerId) {
        this.providerId = providerId;
        this.module = module;
    }

    @Override
    public final Object get() {
        switch (this.providerId) {
            case 0:
                return AdsRuntime.INSTANCE.clock;
            case 1: {
                AdsModule module = this.module;
                return new ServiceHandle(new VersionedContext(module.context, module.versionInfo));
            }
            case 2: {
                String identifier = ClientInfo.INSTANCE.identifier;
                Objects.requireNonNull(identifier, "Cannot return null from a non-@Nullable @Provides method");
                return identifier;
            }
            // Every id other than 0, 1 and 2 lands here, including negative ones. The module must
            // be non-null in this case.
            default: {
                AdsModule module = this.module;
                Objects.requireNonNull(module);
                String userAgent = AdsRuntime.INSTANCE.utilities.getUserAgent(module.context, module.versionInfo.version);
                Objects.requireNonNull(userAgent, "Cannot return null from a non-@Nullable @Provides method");
                return userAgent;
            }
        }
    }
}
