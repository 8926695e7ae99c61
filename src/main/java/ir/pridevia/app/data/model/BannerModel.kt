package ir.pridevia.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * The incoming payload keys are capitalised; the fields keep the names DetailActivity reads.
 */
class BannerModel(
    @SerializedName("Type") val type: Int?,
    @SerializedName("Image") val image: String?,
    @SerializedName("Website") val website: String?
)
