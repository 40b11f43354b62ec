package com.britelio.data.models

import app.model.SeverityLevel

/** A group of remarks on a station's rewards, with how serious they are. */
data class RewardsAnnotationGroup(val severityLevel: SeverityLevel?)
