/*
 * Builds a spinner listing each Frequency entry by name, plus a confirm button. The button's
 * listener, built from this view and a callback, reports the chosen band.
 */
package com.britelio.ui.components

import android.content.Context
import android.util.AttributeSet
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Spinner
import app.ui.FrequencyClickListener
import com.britelio.R
import models.Frequency

/** Picks the LoRa frequency plan (band) for a Helium station. */
class HeliumSetFrequencyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    class Binding(val frequency: Spinner, val confirm: Button)

    /**
     * The spinner opens as a dropdown.
     */
    val binding = Binding(Spinner(context, Spinner.MODE_DROPDOWN), Button(context))

    init {
        orientation = VERTICAL
        /**
         * The spinner keeps the entries' declaration order, so a spinner position equals an index
         * into Frequency.entries.
         */
        binding.frequency.adapter =
            ArrayAdapter(context, android.R.layout.simple_spinner_item, Frequency.entries.map { it.name })
        binding.confirm.setText(R.string.action_set_frequency)
        addView(binding.frequency)
        addView(binding.confirm)
    }

    /** [callback] gets the position in [Frequency.entries] of the band picked. */
    fun setListener(callback: (Int) -> Unit) = binding.confirm.setOnClickListener(FrequencyClickListener(this, callback, 0))
}
