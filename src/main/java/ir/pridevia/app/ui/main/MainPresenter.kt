/*
 * Declares the main screen's presenter hooks for activity creation and pause.
 */
package ir.pridevia.app.ui.main

import android.content.Intent
import android.os.Bundle

interface MainPresenter {

    fun onCreate(savedInstanceState: Bundle?, intent: Intent?)

    fun onPause()

}
