/*
 * Contract through which the view passes its intent to start or retry loading.
 */
package ir.pridevia.app.ui.pishkhan.newspaper

import android.content.Intent

interface NewspaperPresenter {
    fun onCreate(intent: Intent?)
}
