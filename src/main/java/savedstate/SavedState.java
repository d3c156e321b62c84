/*
 * Saves a parent state together with a Bundle in a Parcel, using a creator built by
 * SavedStateCreator.
 */
package savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.ui.SavedStateCreator;

import viewstate.SuperStateHolder;

public final class SavedState extends SuperStateHolder {
    public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator(12);
    public Bundle bundle;

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.bundle = parcel.readBundle(classLoader);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(this.superState, flags);
        out.writeBundle(this.bundle);
    }

    public SavedState(Parcelable superState) {
        super(superState);
    }
}
