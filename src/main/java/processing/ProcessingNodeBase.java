// Copy of CameraX camera-core's image-capture pipeline; no job reaches it, so the build leaves it out (app/pom.xml).
package processing;

import config.NodeConfig;

public abstract class ProcessingNodeBase {

    public NodeConfig config;
    /**
     * Starts false until it is set.
     */
    public boolean enabled;

}
