/* Stand-in for Google Mobile Ads internals (not served by any registry), under the names the app calls them by. */
package common;

/** A named ads SDK setting with its default value. */
public final class SettingKey {
    public final String name;
    public final Object defaultValue;

    public SettingKey(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public Object get() {
        return defaultValue;
    }
}
