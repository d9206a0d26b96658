// Copy of ML Kit's common and text libraries; no job reaches it, so the build leaves it out (app/pom.xml).
package mlkit.internal;

public abstract class RecognizerFactory extends androidx.appcompat.view.menu.e_2 {
    public RecognizerFactory(d3.c_2 component) {
        super(component);
    }

    /**
     * Builds a recognizer for the given input. Failures surface as e6.a_2.
     */
    public abstract mlkit.text.Text createRecognizer(k6.a_2 input) throws e6.a_2;
}
