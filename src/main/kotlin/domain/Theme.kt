package domain

import app.core.ThemeSetting

class Theme(
    val themeSetting: ThemeSetting
)
