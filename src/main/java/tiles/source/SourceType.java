/*
 * Names a tile source type by integer kind: 0 image, 1 raster-array, 2 raster-dem, 3 raster, and
 * any other value vector.
 */
package tiles.source;

import app.mapbox.d_2;

public final class SourceType extends d_2
{
    public SourceType(String name, int typeInt)
    {
        super(name);
        // kind is fixed here and read by e on every call.
        kind = typeInt;
    }

    @Override
    public final String e()
    {
        return switch (kind)
        {
            case 2 -> "raster-dem";
            case 1 -> "raster-array";
            case 3 -> "raster";
            case 0 -> "image";
            default -> "vector";
        };
    }

    public final int kind;
}
