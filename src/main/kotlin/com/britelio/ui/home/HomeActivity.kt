package com.britelio.ui.home

import app.ui.BaseActivity

/** The signed-in user's home screen. */
class HomeActivity : BaseActivity()
