// Copy of ML Kit's text model; no job reaches it, so the build leaves it out (app/pom.xml).
package mlkit.text;

import android.graphics.Matrix;
import android.graphics.Rect;

import com.google.android.gms.internal.mlkit_vision_text_common.zzbx;
import com.google.android.gms.internal.mlkit_vision_text_common.zzsa;

import java.util.List;

public final class Element extends TextBase {
    public final List symbols;

    /**
     * Passes a null matrix, so rect and points are kept exactly as given.
     */
    public Element(String text, Rect rect, List points, String language, List symbols) {
        super(text, rect, points, language, null);
        this.symbols = symbols;
    }

    public Element(zzsa parcel, Matrix matrix) {
        super(parcel.zzc(), parcel.zza(), parcel.zzd(), parcel.zzb(), matrix);
        // zzbx.zza pairs zze()'s list with an i6.b_2 holding the same matrix.
        this.symbols = zzbx.zza(parcel.zze(), new i6.b_2(matrix));
    }
}
