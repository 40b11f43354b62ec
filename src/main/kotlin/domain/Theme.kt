package domain

import app.core.PreferenceStrings

class Theme(
    val preferenceStrings: PreferenceStrings
)
