/*
 * Exposes a crop of a byte pixel buffer either row by row or as one array. The crop always starts
 * at the top-left corner of the source: row y begins at y times sourceWidth, and the first width
 * bytes of each source row form the cropped row. The constructor passes the crop size to the
 * superclass; this code then reads c as the row count and b as the row length.
 */
package scan.core;

import R.I_2;

public final class CroppedLuminanceSource extends I_2
{
    public final byte[] pixels;
    public final int sourceWidth;
    public final int sourceHeight;

    public CroppedLuminanceSource(byte[] pixels, int sourceWidth, int sourceHeight, int width, int height)
    {
        super(width, height, 1, (byte) 0);
        // Equal sizes pass; a 640 by 480 source rejects a crop 641 wide.
        if (width > sourceWidth || height > sourceHeight)
        {
            throw new IllegalArgumentException("Crop rectangle does not fit within image data.");
        }
        this.pixels = pixels;
        this.sourceWidth = sourceWidth;
        this.sourceHeight = sourceHeight;
    }

    // Copies one row of the crop, reusing the given buffer when it is large enough.
    @Override
    public final byte[] c(int y, byte[] row)
    {
        if (y < 0 || y >= c)
        {
            throw new IllegalArgumentException("Requested row is outside the image: " + y);
        }

        final int width = b;
        if (row == null || row.length < width)
        {
            row = new byte[width];
        }
        // For sourceWidth 640 and y 2 the copy starts at byte 1280 and takes b bytes.
        final int offset = (y * sourceWidth);
        System.arraycopy(pixels, offset, row, 0, width);

        return row;
    }

    // Returns the cropped pixels, or the source array itself when no cropping is needed.
    @Override
    public final byte[] b()
    {
        final int width = b;
        final int height = c;

        if (width == sourceWidth && height == sourceHeight)
        {
            // The caller gets the backing array itself, so writing into it changes what later row
            // reads return.
            return pixels;
        }

        int area = width * height;
        final byte[] matrix = new byte[area];

        int inputOffset = 0;

        if (width == sourceWidth)
        {
            // Full-width rows sit back to back, so one copy of width times height bytes, for
            // example 64000 for a 640 by 100 crop, covers the whole crop.
            System.arraycopy(pixels, 0, matrix, 0, area);
            return matrix;
        }

        for (int y = 0; y < height; y++)
        {
            final int outputOffset = y * width;
            System.arraycopy(pixels, inputOffset, matrix, outputOffset, width);
            // Advancing by a whole source row skips the bytes right of the crop.
            inputOffset += sourceWidth;
        }

        return matrix;
    }
}
