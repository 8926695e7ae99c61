package ir.pridevia.app.data.model

/**
 * Nullable capitalised fields mirror the incoming payload keys as they stand.
 */
class BannerModel(
    val Type: Int?,
    val Image: String?,
    val Website: String?
)
