// Copy of Coil's internals; no job reaches it, so the build leaves it out (app/pom.xml).
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.webkit.MimeTypeMap
import androidx.fragment.app.y_2
import f8.k_2
import java.io.Closeable
import java.io.File
import k3.t_2
import l3.a_2
import translator.voice.language.translate.speak.R

/**
 * Holds helpers for image loading that share no mutable state of their own; the one piece of
 * coordination is the lock on a view while its tag is checked and set, so each view ends up with a
 * single t_2. Everything else is pure lookup or conversion: closing streams, taking a MIME type
 * from a URL, finding the cache directory, and reducing an x.q_2 to an Int.
 */
object ImageUtils {

    val ALLOWED_CONFIGS = arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
    val HARDWARE_CONFIG: Bitmap.Config = Bitmap.Config.HARDWARE
    /**
     * The list is empty: 20 is only its initial capacity, so the array handed to x8.q_2 has no
     * elements.
     */
    val EMPTY_STRING_SET = x8.q_2(ArrayList<String>(20).toTypedArray())

    /**
     * RuntimeException must be caught first because it is also an Exception; unchecked errors
     * still propagate and only checked ones are dropped.
     */
    fun closeQuietly(closeable: Closeable) = try { closeable.close() } catch (rethrown: RuntimeException) { throw rethrown } catch (ignored: Exception) {}

    fun getMimeType(mimeTypeMap: MimeTypeMap, url: String?): String? {
        // A null URL returns null before any lookup; otherwise the map is asked about the string
        // the k_2 helpers cut out of the URL.
        if (url == null || k_2.k0(url)) return null
        val extension = k_2.E0(k_2.E0(url, '#'), '?')
        return mimeTypeMap.getMimeTypeFromExtension(k_2.C0(k_2.C0(extension, '/', extension), '.', ""))
    }

    fun getRequestManager(v: View): t_2 {
        val tag = v.getTag(R.id.coil_request_manager)
        var requestManager: t_2? = (tag as? t_2)
        // The first read takes no lock; the tag is read again under the view's lock, so two
        // threads racing here cannot both create and register a t_2.
        if (requestManager == null) {
            requestManager = synchronized(v) { val existing = v.getTag(R.id.coil_request_manager); var result = existing as? t_2
                if (result == null) { result = t_2(v); v.addOnAttachStateChangeListener(result); v.setTag(R.id.coil_request_manager, result) }
                result }
        }
        return requestManager
    }

    fun getCacheDirectory(context: Context): File {
        // Throws instead of returning null, so callers always get a directory object.
        val cacheDir = context.cacheDir ?: throw IllegalStateException("cacheDir == null")
        cacheDir.mkdirs()
        return cacheDir
    }

    // fallback: 1 picks Int.MIN_VALUE, 2 picks Int.MAX_VALUE.
    fun x.q_2.resolve(fallback: Int): Int {
        // Values that are not a_2 depend on fallback alone: 0 throws NullPointerException and any
        // value other than 0, 1 or 2 throws y_2.
        return when (this) {
            is a_2 -> d
            else -> when (fallback) {
                0 -> throw NullPointerException()
                1 -> Int.MIN_VALUE
                2 -> Int.MAX_VALUE
                else -> throw y_2()
            }
        }
    }
}
