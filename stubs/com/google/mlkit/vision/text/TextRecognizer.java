// Stand-in for ML Kit's on-device text recognizer, whose engine does not run on the JVM. It
// "recognizes" the text that the image file carries in its EXIF ImageDescription, so an image
// brings its own text; an image without one has no text (an empty Text). An unreadable file
// fails the task.
package com.google.mlkit.vision.text;

import androidx.exifinterface.media.ExifInterface;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;
import java.io.InputStream;

public class TextRecognizer implements Closeable {
    public Task<Text> process(InputImage image) {
        try (InputStream in = image.context.getContentResolver().openInputStream(image.uri)) {
            String description = in == null ? null : new ExifInterface(in).getAttribute(ExifInterface.TAG_IMAGE_DESCRIPTION);
            return Tasks.forResult(new Text(description == null ? "" : description.trim()));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    @Override
    public void close() {
    }
}
