/*
 * Zoom camera option. Unlike the other option classes, type is set by a field initializer, so it
 * is already ZOOM when the optional block runs in either constructor.
 */
package map.options;

import camera.CameraProperty;
import camera.OptionsBuilder;
import camera.ValueKind;

import kotlin.jvm.functions.Function1;

public final class ZoomOptions extends CameraPropertyOptions {
    public final CameraProperty type = CameraProperty.ZOOM;

    public ZoomOptions(OptionsBuilder builder, Function1 block) {
        super(OptionKinds.NUMERIC_KIND, builder);
        if (block != null) {
            block.invoke(this);
        }
    }

    /**
     * Lets the caller choose the kind, which the other constructor fixes to NUMERIC_KIND.
     */
    public ZoomOptions(ValueKind kind, OptionsBuilder builder, Function1 block) {
        super(kind, builder);
        if (block != null) {
            block.invoke(this);
        }
    }

    @Override
    public final CameraProperty getType() {
        return this.type;
    }
}
