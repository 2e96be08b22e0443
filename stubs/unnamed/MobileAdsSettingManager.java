// Part of the Google Mobile Ads stand-in (no ad network here): the SDK's setting manager as the
// pack creation screen's banner code reaches it; initialization runs once and sets nothing up.
package unnamed;

import android.content.Context;

public final class MobileAdsSettingManager {
    private static final MobileAdsSettingManager INSTANCE = new MobileAdsSettingManager();

    public final Object lock = new Object();
    public boolean initializing;
    public boolean initialized;
    public Client client;
    public MobileAdsInitializer initializationStatus;

    public static MobileAdsSettingManager getInstance() {
        return INSTANCE;
    }

    public void createClient(Context context) {
        if (client == null) {
            client = new Client();
        }
    }

    public String getVersionString() {
        return "0.0.0";
    }

    /** The SDK's client: with no ad network it only records that it was set up. */
    public static final class Client {
        public AdapterCreator adapterCreator;
        public boolean initialized;

        public void setAdapterCreator(AdapterCreator creator) {
            adapterCreator = creator;
        }

        public void initialize() {
            initialized = true;
        }

        public void attachWrapper(String version, ObjectWrapper<?> wrapper) {
        }
    }
}
