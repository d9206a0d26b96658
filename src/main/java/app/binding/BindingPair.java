// Copy of R8-merged library internals; no job reaches it, so the build leaves it out (app/pom.xml).
package app.binding;

import app.observer.Observer;

import app.holder.Holder;

/**
 * Holds a holder together with its observer.
 */
public final class BindingPair {
    /**
     * Both fields are final, so a pair never changes after construction.
     */
    public final Holder first;
    public final Observer second;

    public BindingPair(Holder first, Observer second) {
        this.first = first;
        this.second = second;
    }
}
