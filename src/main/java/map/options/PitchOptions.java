/*
 * Pitch camera option created with NUMERIC_KIND, the same kind bearing and zoom use. The optional
 * block runs before type is assigned, so getType() returns null inside it.
 */
package map.options;

import camera.CameraProperty;
import camera.OptionsBuilder;

import kotlin.jvm.functions.Function1;

public final class PitchOptions extends CameraPropertyOptions {
    public final CameraProperty type;

    public PitchOptions(OptionsBuilder builder, Function1 block) {
        super(OptionKinds.NUMERIC_KIND, builder);
        if (block != null) {
            block.invoke(this);
        }


        this.type = CameraProperty.PITCH;
    }

    @Override
    public final CameraProperty getType() {
        return this.type;
    }
}
