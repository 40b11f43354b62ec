package com.britelio.ui.mivator

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

/** A claim page: its views one under the other. */
fun claimPage(context: Context, vararg views: View): View =
    LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        views.forEach(::addView)
    }

fun text(context: Context, text: Int) = TextView(context).apply { setText(text) }

fun field(context: Context, hint: Int) = EditText(context).apply { setHint(hint) }

fun button(context: Context, text: Int, onClick: View.OnClickListener) =
    Button(context).apply { setText(text); setOnClickListener(onClick) }
