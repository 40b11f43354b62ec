// Out of the build: UploadCancellation.kt's copy of customview's ViewDragHelper.Callback members; the
// app's part is the companion's UploadCancelledDialog and cancelUploadWork.

import android.view.View

    abstract fun clampHorizontal(child: View, left: Int): Int

    abstract fun clampVertical(child: View, top: Int): Int

    /**
     * Zero by default, so no horizontal drag range is reported.
     */
    open fun getHorizontalDragRange(child: View): Int = 0

    open fun getVerticalDragRange(): Int = 0

    open fun onViewCaptured(capturedChild: View, activePointerId: Int) {}

    abstract fun onDragStateChanged(state: Int)

    abstract fun onViewPositionChanged(changedView: View, left: Int, top: Int)

    abstract fun onViewReleased(releasedChild: View, xVelocity: Float, yVelocity: Float)

    abstract fun tryCaptureView(child: View, pointerId: Int): Boolean
