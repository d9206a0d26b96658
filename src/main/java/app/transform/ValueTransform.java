// Copy of library internals; no job reaches it, so the build leaves it out (app/pom.xml).
package app.transform;

import app.property.PropertyReference;

/**
 * Transforms a value for the given property reference.
 */
public interface ValueTransform {
    /**
     * Transform a value.
     *
     * @param value The value to transform
     * @param propertyRef Reference to the property
     * @return The transformed value
     */
    Object apply(Object value, PropertyReference propertyRef);
}
