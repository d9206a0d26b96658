// Copy of ML Kit's text model; no job reaches it, so the build leaves it out (app/pom.xml).
package mlkit.text;

import android.graphics.Matrix;
import android.graphics.Rect;

import com.google.android.gms.internal.mlkit_vision_text_common.zzbn;
import com.google.android.gms.internal.mlkit_vision_text_common.zzbx;
import com.google.android.gms.internal.mlkit_vision_text_common.zzsc;

import java.util.ArrayList;
import java.util.List;

/**
 * Recognized line whose text, rect, corner points and language go to TextBase, with the matrix
 * applied there to the rect and points only.
 */
public final class Line extends TextBase {
    public final List elements;

    /**
     * elements is stored as given and is not mapped through the matrix.
     */
    public Line(Matrix matrix, Rect rect, String text, String language, List points, zzbn elements) {
        super(text, rect, points, language, matrix);
        this.elements = elements;
    }

    /**
     * The parcel's zzb and zza results are discarded. A null zzg list becomes an empty list before
     * zzbx.zza maps it with a p6.e_2 built from the same matrix, so elements is set even when the
     * parcel has none.
     */
    public Line(zzsc parcel, Matrix matrix) {
        super(parcel.zze(), parcel.zzc(), parcel.zzf(), parcel.zzd(), matrix);
        parcel.zzb();
        parcel.zza();
        List elements = parcel.zzg();
        if (elements == null) {
            elements = new ArrayList();
        }
        this.elements = zzbx.zza(elements, new p6.e_2(matrix, 1));
    }
}
