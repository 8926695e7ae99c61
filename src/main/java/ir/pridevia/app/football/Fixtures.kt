/*
 * Envelope for fixtures and results: status flag, optional message and payload.
 */
package ir.pridevia.app.football

data class Fixtures(val message: String?, val obj: FixturesModel, val status: Boolean)
