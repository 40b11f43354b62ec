/*
 * Shows the list of search results. Assigning places redraws every row. Each row uses the
 * platform's simple_list_item_1 TextView, showing the full address or else the name, and a tap
 * passes that place to onPick.
 */
package com.britelio.ui.explorer

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mapbox.search.result.SearchResult

/** The explorer's search results: one line per place; a tap picks it. */
class SearchResultAdapter(val onPick: (SearchResult) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var places: List<SearchResult> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * An anonymous holder is enough because the inflated root is itself the TextView used in
     * binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
    ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val place = places[position]
        (holder.itemView as TextView).text = place.fullAddress ?: place.name
        // The listener is re-set on every bind, so a recycled row picks its current place.
        holder.itemView.setOnClickListener { onPick(place) }
    }

    override fun getItemCount() = places.size
}
