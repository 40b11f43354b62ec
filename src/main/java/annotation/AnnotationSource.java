/*
 * Contract for a source that exposes two raw lists, its annotations and its source annotations.
 */
package annotation;

import java.util.ArrayList;

public interface AnnotationSource {
    ArrayList getAnnotations();
    ArrayList getSourceAnnotations();
}
