/*
 * Declares no members; it is only a type for other code to name.
 */
package app.britelio.domain

interface ForecastSource
