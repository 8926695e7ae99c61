/*
 * Payload of the fixtures envelope; items may be null, so check first.
 */
package ir.pridevia.app.football

data class FixturesModel(val items: List<FixtureItemModel>?)
