package com.britelio.ui.home

import android.os.Bundle
import app.ui.BaseActivity
import com.britelio.R

/** The signed-in user's home screen: the list of the user's stations. */
class HomeActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
    }
}
