/*
 * Fades views out and in over 600 ms; visibility becomes GONE only once the fade-out ends and
 * VISIBLE as the fade-in starts.
 */
package ir.pridevia.app.football

import android.view.View

object AnimHelper {
    fun setGone(view: View) {
        view.animate()
                .alpha(0f)
                .setDuration(600)
                .withEndAction {
                    view.visibility = View.GONE
                    view.clearAnimation()
                }
    }

    fun setVisible(view: View) {
        // Resetting alpha makes the fade-in always start fully transparent, even from a partly
        // faded view.
        view.alpha = 0f
        view.animate()
                .alpha(1f)
                .setDuration(600)
                .withStartAction { view.visibility = View.VISIBLE }
                .withEndAction { view.clearAnimation() }
    }
}
