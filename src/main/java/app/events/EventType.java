/*
 * Two event kinds; each wireName, also returned by toString, is what EventBundler stores under the
 * bundle's event key.
 */
package app.events;

public enum EventType {
    MOBILE_APP_INSTALL("MOBILE_APP_INSTALL"),
    CUSTOM_APP_EVENTS("CUSTOM_APP_EVENTS");

    EventType(String wireName) {
        this.wireName = wireName;
    }

    public final String wireName;

    @Override
    public final String toString() {
        return this.wireName;
    }
}
