// Copy of library internals; no job reaches it, so the build leaves it out (app/pom.xml).
package util;

import x7.e_2;
import x7.f_2;
import x7.g_2;

/**
 * Combines four supertypes and declares no members of its own.
 */
public interface ChunkReader extends e_2, f_2, g_2, l7.b_2 {
}
