/*
 * Turns a list of AppEvent objects into an Android Bundle. buildEventBundle stores the event
 * type's wireName and the app id. For CUSTOM_APP_EVENTS it also adds a JSON array from
 * serializeCustomEvents, and it returns null when that array is empty. serializeCustomEvents runs
 * the list from h5.e_2.E0 through EventFilter.process, then keeps each payload unless the checksum
 * or the implicit-purchase setting rules it out. Both methods report any Throwable to BelveRa and
 * return null.
 */
package app.events;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;

import belvera.BelveRa;

import eventfilter.EventFilter;
import eventmodel.AppEvent;

import sdk.SdkContext;
import sdkcore.AppSettings;
import sdkcore.AppSettingsStore;

public final class EventBundler {
    public static final EventBundler INSTANCE = new EventBundler();

    /**
     * Returns null when BelveRa ignores this class or anything throws, including a null
     * eventType, whose wireName is read inside the try.
     */
    public static final Bundle buildEventBundle(EventType eventType, String appId, List events) {
        if (BelveRa.isIgnored(EventBundler.class))
            return null;

        try {
            Bundle bundle = new Bundle();
            bundle.putString("event", eventType.wireName);
            bundle.putString("app_id", appId);
            if (EventType.CUSTOM_APP_EVENTS == eventType) {
                JSONArray customEventsJsonArray = INSTANCE.serializeCustomEvents(appId, events);

                // A null result from serializeCustomEvents makes this length call throw, so the
                // catch returns a null bundle as well.
                if (customEventsJsonArray.length() == 0) {
                    return null;
                }

                bundle.putString("custom_events", customEventsJsonArray.toString());
            }

            return bundle;
        } catch (Throwable th) {
            BelveRa.report(th, EventBundler.class);
            return null;
        }
    }

    /**
     * Returns null when BelveRa ignores this instance or any step throws.
     */
    public final JSONArray serializeCustomEvents(String appId, List events) {
        if (BelveRa.isIgnored(this)) {
            return null;
        }

        try {
            JSONArray jsonArray = new JSONArray();
            ArrayList copy = h5.e_2.E0(events);
            EventFilter.process(copy);
            boolean isImplicitPurchaseTrackingEnabled;

            // An ignore flag set since the entry check makes implicit tracking count as disabled.
            if (BelveRa.isIgnored(this)) {
                isImplicitPurchaseTrackingEnabled = false;
            } else {
                try {
                    // When no settings exist for the app, tracking counts as disabled.
                    AppSettings appSettings = AppSettingsStore.query(appId, false);
                    isImplicitPurchaseTrackingEnabled = appSettings != null ? appSettings.implicitPurchaseTrackingEnabled : false;
                } catch (Throwable th) {
                    BelveRa.report(th, this);
                    isImplicitPurchaseTrackingEnabled = false;
                }
            }

            Iterator iterator = copy.iterator();

            while (iterator.hasNext()) {
                AppEvent event = (AppEvent) iterator.next();
                // An event that carries a checksum is skipped when the checksum does not match
                if (event.checksum != null && !b5.e_2.d(event.computeChecksum(), event.checksum)) {
                    b5.e_2.k0(event, "Event with invalid checksum: ");
                    SdkContext sdkContext = SdkContext.INSTANCE;
                    continue;
                }

                // Implicit events are only kept when the app settings allow them
                if (event.isImplicit && (!event.isImplicit || !isImplicitPurchaseTrackingEnabled)) {
                    continue;
                }

                // Payloads are appended in the order of the filtered copy.
                jsonArray.put(event.payload);
            }
            return jsonArray;
        } catch (Throwable th) {
            BelveRa.report(th, this);
            return null;
        }
    }
}
