// Copy of firebase-encoders; no job reaches it, so the build leaves it out (app/pom.xml).
package encoders;

import l5.e_2;

public interface EncoderConfig {
    /**
     * Returns an EncoderConfig, so registrations can be chained.
     */
    EncoderConfig registerEncoder(Class cls, e_2 encoder);
}
