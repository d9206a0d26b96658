// Stand-in for ML Kit's InputImage (the ML Kit engine does not run on the JVM): an image file
// that the text recognizer stand-in reads.
package com.google.mlkit.vision.common;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;

public class InputImage {
    public final Context context;
    public final Uri uri;

    private InputImage(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    public static InputImage fromFilePath(Context context, Uri uri) throws IOException {
        return new InputImage(context, uri);
    }
}
