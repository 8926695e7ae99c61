package ir.pridevia.app

import android.content.Context
import android.util.AttributeSet

/** The photo viewer's pager, as activity_photo.xml names it. */
class ViewPager(context: Context, attrs: AttributeSet? = null) : androidx.viewpager.widget.ViewPager(context, attrs)
