/*
 * Parcelable value pairing a source and a target TranslationResult; both sides are required
 * non-null, and equality, hashing and parceling all use the two in from-then-to order.
 */
package app.translation;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import parcel.ParcelCreator;

public final class Translation implements Parcelable{
    /**
     * Parceled instances are rebuilt through ParcelCreator(10), which must read the fields in the
     * order writeToParcel writes them.
     */
    public static final Parcelable.Creator<Translation> CREATOR = new ParcelCreator(10);

    public final TranslationResult from;
    public final TranslationResult to;

    public Translation(TranslationResult from, TranslationResult to) {
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(to, "to");
        this.from = from;
        this.to = to;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Translation)) {
            return false;
        }
        Translation that = (Translation) other;
        return Intrinsics.areEqual(this.from, that.from) && Intrinsics.areEqual(this.to, that.to);
    }

    @Override
    public final int hashCode() {
        // The from hash is weighted by 31 before the to hash is added; for example, hashes 2 and 5
        // give 2*31+5 = 67, so swapping from and to changes the result.
        int fromHash = this.from.hashCode() * 31;
        return this.to.hashCode() + fromHash;
    }

    @Override
    public final String toString() {
        return "Translation(from=" + this.from + ", to=" + this.to + ")";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Writes from before to; reversing the order would swap the two sides when unparceled.
        this.from.writeToParcel(out, flags);
        this.to.writeToParcel(out, flags);
    }

}
