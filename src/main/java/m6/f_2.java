// Copy of ML Kit's text model; no job reaches it, so the build leaves it out (app/pom.xml).
package m6;

import com.google.android.gms.internal.mlkit_vision_text_common.zzbn;
import com.google.android.gms.internal.mlkit_vision_text_common.zzbx;
import com.google.android.gms.internal.mlkit_vision_text_common.zzsg;

import java.util.ArrayList;

/**
 * Only the text is kept, in field a.
 */
public final class f_2 {
    public final String a;

    public f_2(String text, zzbn blocks) {
        // addAll throws NullPointerException when blocks is null.
        new ArrayList().addAll(blocks);
        this.a = text;
    }

    public f_2(zzsg parcel) {
        ArrayList arrayList = new ArrayList();
        this.a = parcel.zza();
        arrayList.addAll(zzbx.zza(parcel.zzb(), new p6.d_2(1)));
    }
}
