/* Stand-in for Google Mobile Ads internals (not served by any registry), under the names the app calls them by. */
package common;

/** Switches of the ads SDK's initialization. */
public final class AdsConfig {
    public static final SettingKey BACKGROUND_INIT = new SettingKey("gads:init:init_on_bg_thread", false);
    public static final SettingKey POOL_INIT = new SettingKey("gads:init:init_on_single_bg_thread", false);
}
