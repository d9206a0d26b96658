/*
 * Parcelable value holding a Language and its text; both are checked non-null on construction, and
 * equality, hashing and parceling use the language first, then the text.
 */
package app.translation;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import app.language.Language;

import parcel.ParcelCreator;

public final class TranslationResult implements Parcelable {
    /**
     * Instances are rebuilt through ParcelCreator(11), which has to read the Language and then the
     * string in the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<TranslationResult> CREATOR = new ParcelCreator(11);

    public final Language lang;
    public final String text;

    public TranslationResult(Language lang, String text) {
        Intrinsics.checkNotNullParameter(lang, "lang");
        Intrinsics.checkNotNullParameter(text, "text");
        this.lang = lang;
        this.text = text;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TranslationResult)) {
            return false;
        }
        TranslationResult translationResult = (TranslationResult) other;
        return Intrinsics.areEqual(this.lang, translationResult.lang) && Intrinsics.areEqual(this.text, translationResult.text);
    }

    @Override
    public final int hashCode() {
        int langHash = this.lang.hashCode() * 31;
        // Language hash times 31 plus text hash; for example, hashes 3 and 10 give 3*31+10 = 103.
        return this.text.hashCode() + langHash;
    }

    @Override
    public final String toString() {
        return "TranslationResult(lang=" + this.lang + ", text=" + this.text + ')';
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The Language parcels itself first and the text follows as a string, so both sides of the
        // parcel depend on this order.
        this.lang.writeToParcel(out, flags);
        out.writeString(this.text);
    }

}
