/*
 * Immutable wrapper around a single non-null record id string.
 */
package ir.pridevia.app.data.model.news

data class NewsIdModel(val record_id: String)
