/*
 * Bearing camera option created with NUMERIC_KIND. The optional block runs on the new instance
 * after enabled is already true but before type is assigned, so getType() returns null inside the
 * block.
 */
package map.options;

import camera.CameraProperty;
import camera.OptionsBuilder;

import kotlin.jvm.functions.Function1;

public final class BearingOptions extends CameraPropertyOptions {
    public final boolean enabled = true;
    public final CameraProperty type;

    public BearingOptions(OptionsBuilder builder, Function1 block) {
        super(OptionKinds.NUMERIC_KIND, builder);
        if (block != null) {
            block.invoke(this);
        }


        this.type = CameraProperty.BEARING;
    }

    @Override
    public final CameraProperty getType() {
        return this.type;
    }
}
