// Moved unchanged from FocusChangeHandler.kt: modes 0 and 1, its copy of Material's clear-text and
// dropdown end-icon focus handling, which has no public counterpart and which nothing in the app
// reaches. Not in the build.

            // hasFocus is not used here; visibility depends only on the controller's own check.
            0 -> {
                (target as ClearIconController).updateIconVisibility((target as ClearIconController).shouldShowIcon())
            }
            1 -> {
                (target as DropdownIconController).inputHasFocus = hasFocus
                (target as DropdownIconController).refreshIcon()
                // Losing focus also unchecks the icon and drops any pending popup update.
                if (!hasFocus) {
                    (target as DropdownIconController).setIconChecked(false)
                    (target as DropdownIconController).popupNeedsUpdate = false
                }
            }
