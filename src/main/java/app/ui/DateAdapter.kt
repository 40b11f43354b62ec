/*
 * Shows a RecyclerView list with one cell per date in a DateRange, labelling each cell with a
 * relative word or a formatted date. Each cell is a FrameViewHolder built around a field_element
 * layout. A tap reports the cell's date to the DateClickListener.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.common.DateRange
import app.common.UIHelper
import app.listeners.DateClickListener
import app.ui.FieldElement
import app.util.isToday
import app.util.isTomorrow
import app.util.isYesterday
import com.google.android.material.textview.MaterialTextView
import com.britelio.R
import java.time.LocalDate

class DateAdapter(
    private val context: Context,
    private val dates: DateRange,
    private val listener: DateClickListener
) : RecyclerView.Adapter<FrameViewHolder>() {

    override fun getItemCount(): Int = dates.count()

    override fun onBindViewHolder(holder: FrameViewHolder, position: Int) {
        val datetime = getDate(position)
        // Today is checked first, then tomorrow, then yesterday; any other date is formatted with
        // UIHelper.dateFormatter.
        holder.binding.textView.text = when {
            datetime.isToday -> context.getString(R.string.today)
            datetime.isTomorrow -> context.getString(R.string.tomorrow)
            datetime.isYesterday -> context.getString(R.string.yesterday)
            else -> datetime.format(UIHelper.dateFormatter)
        }
        // The position is read when the tap happens, not when the cell is bound, so the reported
        // date stays correct if the item has moved since binding.
        holder.itemView.setOnClickListener {
            listener.onDateClick(getDate(holder.bindingAdapterPosition))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FrameViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.field_element, parent, false)
        // If the layout has no textView child, this throws at once and names the missing resource
        // ID.
        val textView = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.textView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.textView)
            )
        // The cast only succeeds when the inflated root of field_element is a FrameLayout.
        val binding = FieldElement(view as FrameLayout, textView)
        return FrameViewHolder(this, binding)
    }

    /**
     * Returns the element at this position in the range's iteration order; cell positions are the
     * same as this order.
     */
    fun getDate(position: Int): LocalDate {
        return dates.elementAt(position)
    }
}
