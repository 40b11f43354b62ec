package com.britelio.ui.updateprompt

import app.ui.BaseActivity

/** Asks the user to update the app when this version is no longer supported. */
class UpdatePromptActivity : BaseActivity()
