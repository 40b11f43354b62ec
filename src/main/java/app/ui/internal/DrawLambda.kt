/*
 * A one-argument function object whose kind picks a placement or path task. Kinds 0 and 2 forward
 * the target, offset and size to F_2.d or F_2.g. Kind 1 centres a placeable in an area. Any other
 * kind adds the selection outline of a text range to a path held by the target.
 */
package app.ui.internal

import android.graphics.Matrix
import android.graphics.Path
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt

class DrawLambda(@JvmField val target: Any?, @JvmField val offset: Int, @JvmField val size: Int,
                 @JvmField val kind: Int) : Lambda<Any?>(1),
    Function1<Any?, Any?> {

    /**
     * Takes the offset before the placeable and maps this order to kind 1, the centring branch.
     */
    constructor(offset: Int, placeable: z0.G_2, size: Int) : this(placeable, offset, size, 1)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                z0.F_2.d(
                    p1 as z0.F_2,
                    target as z0.G_2,
                    offset,
                    size
                )
                return Unit
            }

            1 -> {
                val placeable = target as z0.G_2
                // Centres the placeable in the given width and height
                val horizontalOffset: Int = ((offset - placeable.m) / 2f).roundToInt()
                val verticalOffset: Int = ((size - placeable.n) / 2f).roundToInt()

                z0.F_2.d(p1 as z0.F_2, placeable, horizontalOffset, verticalOffset)
                return Unit
            }

            2 -> {
                z0.F_2.g(
                    p1 as z0.F_2,
                    target as z0.G_2,
                    offset,
                    size
                )
                return Unit
            }

            else -> {
                p1 as L0.A_2
                val textArcLayoutResult = p1.a
                val start =
                    p1.a(offset)
                val end =
                    p1.a(size)
                val layoutInput = textArcLayoutResult.e
                // The range is checked against the layout input length before the path is built.
                // Equal start and end pass the check.
                if (start < 0 || start > end || end > layoutInput.length) {
                    Q0.a_2.a(
                        "start($start) or end($end) is out of range [0..${layoutInput.length}]," +
                                " or start > end!"
                    )
                }
                val pathForRange = Path()

                val paragraph = textArcLayoutResult.d
                paragraph
                    .e
                    .getSelectionPath(start, end, pathForRange)

                val paragraphOffset = paragraph.g
                // The vertical shift is skipped when the paragraph offset is zero or the path is
                // empty.
                if (paragraphOffset != 0 && !pathForRange.isEmpty) {
                    pathForRange.offset(0f, paragraphOffset.toFloat())
                }
                // 0 and p1.f are packed into one long and unpacked again, so the translation is
                // always x = 0, y = p1.f.
                val translationOffset: Long =
                    (0.0f.toRawBits().toLong() shl 32) or (p1.f.toRawBits()
                        .toLong() and 0xffffffffL)

                val translationMatrix = Matrix()

                translationMatrix.setTranslate(
                    Float.fromBits((translationOffset shr 32).toInt()),
                    Float.fromBits((translationOffset and 0xffffffffL).toInt())
                )
                pathForRange.transform(translationMatrix)
                (target as j0.g_2).a.addPath(
                    pathForRange,
                    Float.fromBits(0),
                    Float.fromBits(0)
                )
                return Unit
            }
        }
    }
}
