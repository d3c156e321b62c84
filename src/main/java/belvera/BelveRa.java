/*
 * Marks objects whose code threw and reports the exception: report, once enabled is set, adds the
 * object to a weakly keyed set and, when the SDK feature flag is on, sends a CrashShield crash
 * report; isIgnored then tells callers to skip that object.
 */
package belvera;

import app.miviro.MathQuestions;

import checks.Checks;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import reports.CrashReport;
import reports.CrashReportType;

import sdk.SdkFlags;

/**
 * Tracks objects whose code has thrown and reports the exceptions.
 */
public abstract class BelveRa {

    public static final Set ignored = Collections.newSetFromMap(new WeakHashMap());

    public static boolean enabled;

    public static void report(Throwable exception, Object o) {
        Checks.checkNotNullParameter(o, "o");
        if (!enabled) {
            return;
        }
        ignored.add(o);
        if (SdkFlags.isFeatureEnabled()) {
            MathQuestions.recordFeatureFromStackTrace(exception);
            new CrashReport(exception, CrashReportType.CrashShield).send();
        }
    }

    public static boolean isIgnored(Object o) {
        Checks.checkNotNullParameter(o, "o");
        return BelveRa.ignored.contains(o);
    }
}
