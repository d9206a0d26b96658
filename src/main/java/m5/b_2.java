// Copy of firebase-encoders; no job reaches it, so the build leaves it out (app/pom.xml).
package m5;

import l5.e_2;

public interface b_2 {
    /**
     * Returns a b_2, so registrations can be chained.
     */
    b_2 registerEncoder(Class cls, e_2 encoder);
}
