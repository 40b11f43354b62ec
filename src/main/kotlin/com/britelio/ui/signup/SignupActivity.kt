package com.britelio.ui.signup

import app.ui.BaseActivity

/** Creates an account. */
class SignupActivity : BaseActivity()
