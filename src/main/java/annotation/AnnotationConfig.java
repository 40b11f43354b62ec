/*
 * Value type whose equals treats any two AnnotationConfig instances as equal, which fits its
 * constant hashCode; toString reports layerId point_layer and every other field as null.
 */
package annotation;

public final class AnnotationConfig {
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof AnnotationConfig)) return false;
            ((AnnotationConfig) other).getClass();
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return ((591929826 * 31) * 31);
    }

    @Override
    public final String toString() {
        return "AnnotationConfig(belowLayerId=null, layerId=" + "point_layer" + ", sourceId=null, annotationSourceOptions=null)";
    }
}
