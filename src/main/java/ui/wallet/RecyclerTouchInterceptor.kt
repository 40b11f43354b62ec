/*
 * Stops the recycler's parent from taking over drag gestures, without consuming any touch event
 * itself.
 */
package ui.wallet

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class RecyclerTouchInterceptor(val recyclerView: RecyclerView) : RecyclerView.SimpleOnItemTouchListener() {

    override fun onInterceptTouchEvent(view: RecyclerView, event: MotionEvent): Boolean {
        // Keep the parent from intercepting drag gestures on the recycler
        if (event.action == MotionEvent.ACTION_MOVE) {
            // If the recycler has no parent, nothing happens.
            recyclerView.parent?.requestDisallowInterceptTouchEvent(true)
        }
        // Returning false leaves every event with the recycler's normal handling, so onTouchEvent
        // below is never called.
        return false
    }

    override fun onTouchEvent(view: RecyclerView, event: MotionEvent) {
    }
}
