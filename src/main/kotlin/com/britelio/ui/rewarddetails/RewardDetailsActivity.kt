package com.britelio.ui.rewarddetails

import app.ui.BaseActivity

/** A reward's details (the rewards issue's). */
class RewardDetailsActivity : BaseActivity()
