/* Stand-in for Google Mobile Ads internals (not served by any registry), under the names the app calls them by. */
package adsclient;

import common.SettingKey;

/** The ads SDK's flag values; none is set here, so each reads as its default. */
public final class AdsSettings {
    public static final AdsSettings INSTANCE = new AdsSettings();

    public final Flags flags = new Flags();

    public static final class Flags {
        public Object get(SettingKey key) {
            return key.defaultValue;
        }
    }
}
