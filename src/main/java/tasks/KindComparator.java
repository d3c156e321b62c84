/*
 * Orders values by kind: kind 0 compares byte arrays, kinds 1 and 2 compare crash reports by
 * timestamp, and any other kind compares timestamped records by the kind 2 rules. Kind 1 alone
 * catches failures and reports them through BelveRa.
 */
package tasks;

import checks.Checks;

import belvera.BelveRa;

import crashreporting.ReportManager;

import java.util.Comparator;

import records.TimestampedRecord;

import reports.CrashReport;

/**
 * Comparator whose ordering depends on its kind: byte arrays, or records by timestamp.
 */
public final class KindComparator implements Comparator {

    public final int kind;

    public KindComparator(int i) {
        this.kind = i;
    }

    @Override
    public int compare(Object o1, Object o2) {
        switch (kind) {
            case 0:
                byte[] keyBytes = (byte[]) o1;
                byte[] oBytes = (byte[]) o2;

                // Kind 0: shorter arrays come first; equal lengths compare element by element as
                // signed bytes, so {1, 2} against {1, 5} gives -3, and {1} against {0, 0} gives -1
                // from the lengths alone.
                if (keyBytes.length == oBytes.length) {
                    for (int delta, i = 0; i < keyBytes.length; i++) {
                        if ((delta = keyBytes[i] - oBytes[i]) != 0) {
                            return delta;
                        }
                    }
                    // Same length and no differing byte means equal, so two empty arrays compare
                    // as 0.
                    return 0;
                } else {
                    return keyBytes.length - oBytes.length;
                }
            case 1:
                // Newest timestamp first; records without a timestamp come before the rest
                CrashReport ourDialog = (CrashReport) o1;
                CrashReport theirDialog = (CrashReport) o2;
                // After a comparison throws and is reported with BelveRa enabled,
                // ReportManager.class is ignored. Every later comparison then returns 0 and treats
                // all reports as equal.
                if (BelveRa.isIgnored(ReportManager.class)) {
                    return 0;
                }
                // Anything thrown inside the try is reported and the comparison answers 0 rather
                // than passing the throw to the sort.
                try {
                    Checks.checkArgumentNotNull(theirDialog, "o2");
                    Long ourTimestamp = ourDialog.timestamp;
                    if (ourTimestamp == null)
                        return theirDialog.timestamp == null ? 0 : -1;
                    long ourValue = ourTimestamp;
                    Long theirTimestamp = theirDialog.timestamp;
                    if (theirTimestamp == null)
                        return 1;
                    long theirValue = theirTimestamp;
                    // Worked case: our 100 against their 200 returns 1, so the later report, 200,
                    // sorts first; our 200 against their 100 returns -1.
                    if (theirValue >= ourValue) return theirValue == ourValue ? 0 : 1;
                    return -1;
                } catch (Throwable e) {
                    BelveRa.report(e, ReportManager.class);
                    return 0;
                }
            // Kind 2 follows kind 1 but has no guard or catch, and a null first timestamp returns
            // -1 even when the second is also null.
            case 2:
                CrashReport dialog = (CrashReport) o1;
                CrashReport update2 = (CrashReport) o2;
                Checks.checkArgumentNotNull(update2, "o2");
                Long timestamp = dialog.timestamp;
                if (timestamp == null)
                    return -1;
                long updateTimeMillis = timestamp;
                Long successfulFileTimestamp = update2.timestamp;
                if (successfulFileTimestamp == null)
                    return 1;
                long successfulFileTimestampMillis = successfulFileTimestamp;
                if (successfulFileTimestampMillis >= updateTimeMillis)
                    return successfulFileTimestampMillis == updateTimeMillis ? 0 : 1;
                return -1;
            // The default kind applies the kind 2 rules to TimestampedRecord values.
            default:
                TimestampedRecord record = (TimestampedRecord) o1;
                TimestampedRecord update = (TimestampedRecord) o2;
                Checks.checkArgumentNotNull(update, "o2");
                Long timestamp3 = record.timestamp;
                if (timestamp3 == null)
                    return -1;
                long updateTimeMillis2 = timestamp3;
                Long successfulFileTimestamp2 = update.timestamp;
                if (successfulFileTimestamp2 == null)
                    return 1;
                long successfulFileTimestampMillis2 = successfulFileTimestamp2;
                if (successfulFileTimestampMillis2 >= updateTimeMillis2)
                    return successfulFileTimestampMillis2 == updateTimeMillis2 ? 0 : 1;
                return -1;
        }
    }
}
