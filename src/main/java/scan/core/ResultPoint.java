/*
 * Immutable x, y point with value equality, a hash built from the float bit patterns and a text
 * form such as (1.5,2.0).
 */
package scan.core;

import app.util.MiscMathKt;

public class ResultPoint
{
    public final float posX;
    public final float posY;

    public ResultPoint(float x, float y)
    {
        posX = x;
        posY = y;
    }

    public static float distance(ResultPoint a, ResultPoint b)
    {
        // Delegates entirely to MiscMathKt.distance with both coordinate pairs; a null point
        // throws.
        return MiscMathKt.distance(a.posX, a.posY, b.posX, b.posY);
    }

    @Override
    public final boolean equals(Object other)
    {
        if (other instanceof ResultPoint)
        {
            ResultPoint otherPoint = (ResultPoint) other;
            return posX == otherPoint.posX && posY == otherPoint.posY;
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        // Scaling x by 31 before adding y keeps swapped points such as (1,2) and (2,1) from
        // sharing a hash; overflow wraps as usual for int.
        int hash = 31 * Float.floatToIntBits(posX);
        return hash + Float.floatToIntBits(posY);
    }

    @Override
    public final String toString()
    {
        StringBuilder result = new StringBuilder();
        result.append('(').append(posX).append(',');
        result.append(posY).append(')');
        return result.toString();
    }
}
