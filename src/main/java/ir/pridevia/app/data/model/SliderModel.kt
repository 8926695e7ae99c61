/*
 * Immutable value holding a slider entry's record id, image string, title and category id.
 */
package ir.pridevia.app.data.model

data class SliderModel(val record_id: Int, val img: String, val title: String, val category_id:Int)
