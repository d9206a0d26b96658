package com.google.mlkit.vision.text;

/** Stand-in for ML Kit's text recognizer options type (the script has no effect here). */
public interface TextRecognizerOptionsInterface {
}
