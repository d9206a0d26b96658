// Copy of ML Kit's text model; no job reaches it, so the build leaves it out (app/pom.xml).
package mlkit.text;

import android.graphics.Matrix;

import com.google.android.gms.internal.mlkit_vision_text_common.zzsk;

public final class Symbol extends TextBase {
    public Symbol(zzsk parcel, Matrix matrix) {
        // No language is read from the parcel; an empty one is passed instead.
        super(parcel.zzd(), parcel.zzc(), parcel.zze(), "", matrix);
        parcel.zzb();
        parcel.zza();
    }
}
