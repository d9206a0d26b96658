// Copy of CameraX camera-core's image-capture pipeline; no job reaches it, so the build leaves it out (app/pom.xml).
package processing;

import capture.CaptureListener;

/**
 * Declares no members of its own, so CaptureListener's methods are left to subclasses.
 */
public abstract class ProcessingListenerBase implements CaptureListener {
}
