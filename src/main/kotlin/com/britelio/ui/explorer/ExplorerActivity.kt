package com.britelio.ui.explorer

import app.ui.BaseActivity

/** The map of the network's stations. */
class ExplorerActivity : BaseActivity()
