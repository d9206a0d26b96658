// Copy of ML Kit's text model; no job reaches it, so the build leaves it out (app/pom.xml).
package mlkit.text;

import android.graphics.Matrix;
import android.graphics.Rect;

import androidx.appcompat.app.x_2;

import com.google.android.gms.internal.mlkit_vision_text_common.zzbx;
import com.google.android.gms.internal.mlkit_vision_text_common.zzse;

import java.util.List;

public final class TextBlock extends TextBase {
    public final List lines;

    /**
     * lines is stored as given; the matrix maps only the rect and points passed to TextBase.
     */
    public TextBlock(Matrix matrix, Rect rect, String text, String language, List points, List lines) {
        super(text, rect, points, language, matrix);
        this.lines = lines;
    }

    public TextBlock(zzse parcel, Matrix matrix) {
        super(parcel.zze(), parcel.zzc(), parcel.zzf(), parcel.zzd(), matrix);
        // zzbx.zza receives zzg()'s list together with an x_2 holding the same matrix.
        this.lines = zzbx.zza(parcel.zzg(), new x_2(matrix));
    }
}
