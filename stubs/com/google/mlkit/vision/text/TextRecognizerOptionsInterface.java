// Stand-in for ML Kit's text recognizer options type (the script has no effect here).
package com.google.mlkit.vision.text;

public interface TextRecognizerOptionsInterface {
}
