// Copy of ML Kit's text model; no job reaches it, so the build leaves it out (app/pom.xml).
package mlkit.text;

import java.util.concurrent.Executor;

/**
 * Exposes an executor plus string, flag and int values; implementations supply each one.
 */
public interface TextRecognizerOptionsInterface {
    Executor a();

    String b();

    String c();

    String d();

    String e();

    boolean f();

    int g();

    int h();

    String i();
}
