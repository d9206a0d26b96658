package navigation

import android.net.Uri

/** Where the crop screen hands on the cropped image. */
interface CropNavigation {
    fun onImageCropped(croppedImageUri: Uri)
}
