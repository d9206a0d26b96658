package processing;

import capture.CaptureListener;

/**
 * Declares no members of its own, so CaptureListener's methods are left to subclasses.
 */
public abstract class ProcessingListenerBase implements CaptureListener {
}
