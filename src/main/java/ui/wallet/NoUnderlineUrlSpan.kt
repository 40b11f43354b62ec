package ui.wallet

import android.text.TextPaint
import android.text.style.URLSpan

// This is to avoid having an underline in URLSpans
class NoUnderlineUrlSpan(url: String?) : URLSpan(url) {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Must follow super.updateDrawState, which turns the underline on.
        ds.isUnderlineText = false
    }
}
