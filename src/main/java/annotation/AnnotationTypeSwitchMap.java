/*
 * Lookup table from AnnotationType ordinal to switch case number: polygon 1, circle 2, polyline 3,
 * point 4. This order differs from the enum's own values. Each store sits in its own try, so a
 * constant missing at run time is skipped and its slot stays 0.
 */
package annotation;

public abstract class AnnotationTypeSwitchMap {
    public static final int[] $SwitchMap$annotation$AnnotationType;

    static {
        int[] is = new int[AnnotationType.values().length];
        try {
            is[AnnotationType.PolygonAnnotation.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[AnnotationType.CircleAnnotation.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[AnnotationType.PolylineAnnotation.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[AnnotationType.PointAnnotation.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$annotation$AnnotationType = is;
    }
}
