package com.britelio.ui.components

/** The base of the fragments that show the map. */
open class BaseMapFragment : BaseFragment()
