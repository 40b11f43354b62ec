/*
 * Holds one decode outcome: text, raw bytes, points and format, plus a metadata map that stays
 * null until either put method runs.
 */
package scan.core;

import java.util.EnumMap;
import java.util.Map;

public final class Result
{
    public final String text;
    public final byte[] rawBytes;
    public ResultPoint[] resultPoints;
    public final EventName format;
    public EnumMap resultMetadata;

    public Result(String text, byte[] rawBytes, ResultPoint[] resultPoints, EventName format)
    {
        this(text, rawBytes, resultPoints, format, 0);
    }

    /**
     * reserved is accepted and ignored; both constructors start with no metadata.
     */
    public Result(String text, byte[] rawBytes, ResultPoint[] resultPoints, EventName format, int reserved)
    {
        this.text = text;
        this.rawBytes = rawBytes;
        this.resultPoints = resultPoints;
        this.format = format;
        this.resultMetadata = null;
    }

    public final void putAllMetadata(EnumMap metadata)
    {
        if (metadata != null)
        {
            Map current = resultMetadata;
            if (current == null)
            {
                // The first map given is kept itself, not copied, so later puts write into the
                // caller's map.
                resultMetadata = metadata;
            } else
            {
                current.putAll(metadata);
            }
        }
    }

    public final void putMetadata(ResultMetadataType type, Object value)
    {
        if (resultMetadata == null)
        {
            resultMetadata = new EnumMap(ResultMetadataType.class);
        }
        // A second put with the same type replaces the earlier value.
        resultMetadata.put(type, value);
    }

    @Override
    public final String toString()
    {
        // Returns null when text is null.
        return text;
    }
}
