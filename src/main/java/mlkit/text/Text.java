// Copy of ML Kit's text model; no job reaches it, so the build leaves it out (app/pom.xml).
package mlkit.text;

import com.google.android.gms.internal.mlkit_vision_text_common.zzbn;
import com.google.android.gms.internal.mlkit_vision_text_common.zzbx;
import com.google.android.gms.internal.mlkit_vision_text_common.zzsg;

import java.util.ArrayList;

/**
 * Only the text is kept, in field text.
 */
public final class Text {
    public final String text;

    public Text(String text, zzbn blocks) {
        // addAll throws NullPointerException when blocks is null.
        new ArrayList().addAll(blocks);
        this.text = text;
    }

    public Text(zzsg parcel) {
        ArrayList arrayList = new ArrayList();
        this.text = parcel.zza();
        arrayList.addAll(zzbx.zza(parcel.zzb(), new p6.d_2(1)));
    }
}
