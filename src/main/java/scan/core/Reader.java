/*
 * Decoder contract: decode an image with hints into a Result, and reset the reader.
 */
package scan.core;

import java.util.EnumMap;

public interface Reader
{
    Result decode(ParamName image, EnumMap hints) throws DecodeException, ScreenInfo, ReadFailureException;

    void reset();
}
