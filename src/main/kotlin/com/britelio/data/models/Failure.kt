package com.britelio.data.models

/** Why a call or an operation failed; [code] is what analytics records. */
abstract class Failure(val code: String?)
