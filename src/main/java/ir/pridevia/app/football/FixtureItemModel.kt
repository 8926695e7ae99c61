/*
 * One round of fixtures, with its matches grouped by date.
 */
package ir.pridevia.app.football

data class FixtureItemModel(val dates: List<DateModel>, val round: String)
