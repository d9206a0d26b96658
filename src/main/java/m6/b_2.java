// Copy of ML Kit's text model; no job reaches it, so the build leaves it out (app/pom.xml).
package m6;

import android.graphics.Matrix;
import android.graphics.Rect;

import androidx.appcompat.app.x_2;

import com.google.android.gms.internal.mlkit_vision_text_common.zzbx;
import com.google.android.gms.internal.mlkit_vision_text_common.zzse;

import java.util.List;

public final class b_2 extends d_2 {
    public final List c;

    /**
     * lines is stored as given; the matrix maps only the rect and points passed to d_2.
     */
    public b_2(Matrix matrix, Rect rect, String text, String language, List points, List lines) {
        super(text, rect, points, language, matrix);
        this.c = lines;
    }

    public b_2(zzse parcel, Matrix matrix) {
        super(parcel.zze(), parcel.zzc(), parcel.zzf(), parcel.zzd(), matrix);
        // zzbx.zza receives zzg()'s list together with an x_2 holding the same matrix.
        this.c = zzbx.zza(parcel.zzg(), new x_2(matrix));
    }
}
