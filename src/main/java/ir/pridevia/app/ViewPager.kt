package ir.pridevia.app

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

/**
 * The photo viewer's pager. Zoomable slides can make the pager's touch handling throw
 * IllegalArgumentException (pointer index out of range) during a pinch; such events are dropped.
 */
class ViewPager(context: Context, attrs: AttributeSet? = null) : androidx.viewpager.widget.ViewPager(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return try {
            super.onTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            false
        }
    }
}
