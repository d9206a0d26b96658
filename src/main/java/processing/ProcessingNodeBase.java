package processing;

import config.NodeConfig;

public abstract class ProcessingNodeBase {

    public NodeConfig config;
    /**
     * Starts false until it is set.
     */
    public boolean enabled;

}
