/*
 * Contract for building an EventName from a layer id and annotation source options.
 */
package annotation;

public interface AnnotationFactory {
    EventName createAnnotation(String layerId, AnnotationSourceOptions options);
}
