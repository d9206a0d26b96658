/*
 * Rebuilds the translation models from a Parcel, with kind fixed at construction choosing which
 * type both methods produce.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.translation.Translation;
import app.translation.TranslationResult;

/** Parcel creator shared by the translation models: 10 reads a Translation, 11 a TranslationResult. */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        if (kind == 10) {
            // Reads two TranslationResults one after the other, and the first becomes the from
            // side, so a writer must write them in that order.
            return new Translation(TranslationResult.CREATOR.createFromParcel(in), TranslationResult.CREATOR.createFromParcel(in));
        }
        // Any kind other than 10 reads a Language and then a string, so kind 11 and any unknown
        // kind both give a TranslationResult.
        return new TranslationResult(app.language.Language.CREATOR.createFromParcel(in), in.readString());
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 10 ? new Translation[size] : new TranslationResult[size];
    }
}
