// Part of the Google Mobile Ads stand-in (no ad network here): the SDK initializer and the
// initialization status it leaves; there are no adapters to start.
package unnamed;

import android.content.Context;

public final class MobileAdsInitializer {
    public static MobileAdsInitializer instance;

    public final MobileAdsSettingManager settingManager;

    public MobileAdsInitializer() {
        this(null);
    }

    public MobileAdsInitializer(MobileAdsSettingManager settingManager) {
        this.settingManager = settingManager;
    }

    public void initialize(Context context, String applicationId) {
    }
}
