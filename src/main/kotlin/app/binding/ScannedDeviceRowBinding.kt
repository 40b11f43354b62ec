package app.binding

import android.widget.TextView

/** A scanned station's row: its name and address. */
class ScannedDeviceRowBinding(val root: TextView)
