package ir.pridevia.app.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

// For the pages of a tabbed kiosk item
@Parcelize
class PishkhanBaseModel(val title: String, val link: String) : Parcelable
