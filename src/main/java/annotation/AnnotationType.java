/*
 * Four annotation shapes, each built with a fixed int value from 1 to 4.
 */
package annotation;

public enum AnnotationType  {
    PolygonAnnotation(1),
    PolylineAnnotation(2),
    PointAnnotation(3),
    CircleAnnotation(4);

    private int value;

    private AnnotationType(int value) {
        this.value = value;
    }
}
