/*
 * Shows a newspaper's page images in two side-by-side columns. onCreate builds the presenter with
 * a NewpaperModelImp and starts the load with the launching intent. The presenter calls
 * setNewspaperAdapter, setToolbar or onFailure from a background coroutine, so each callback does
 * its view work inside runOnUiThread. The loading layout stays until both adapters are set, and
 * after a failure a refresh icon reruns the load.
 */
package ir.pridevia.app.ui.pishkhan.newspaper

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.mikepenz.iconics.view.IconicsImageView

import ir.pridevia.app.R
import ir.pridevia.app.adapter.NewspaperAdapter
import ir.pridevia.app.ui.base.BaseActivity

class NewsPaperActivity : BaseActivity(), NewspaperView {

    /**
     * Assigned in onCreate before the load starts; the retry listener in onFailure calls it again.
     */
    lateinit var presenter: NewspaperPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_newspaper)

        presenter = NewspaperPresenterIpm(this, NewpaperModelImp())
        presenter.onCreate(intent)

        Glide.with(this).load(R.drawable.logo_loading).into(findViewById<ImageView>(R.id.iv_logo))
        findViewById<IconicsImageView>(R.id.iiv_pishkhan_back).setOnClickListener {
            finish()
        }
    }

    override fun setNewspaperAdapter(leftAdapter: NewspaperAdapter, rightAdapter: NewspaperAdapter) {
        runOnUiThread {
            findViewById<RecyclerView>(R.id.rv_newspaper_left).apply {
                isNestedScrollingEnabled = false
                layoutManager = LinearLayoutManager(this@NewsPaperActivity, LinearLayoutManager.VERTICAL, false)
                adapter = leftAdapter
            }

            findViewById<RecyclerView>(R.id.rv_newspaper_right).apply {
                isNestedScrollingEnabled = false
                layoutManager = LinearLayoutManager(this@NewsPaperActivity, LinearLayoutManager.VERTICAL, false)
                adapter = rightAdapter
            }
            // Hidden only after both lists have their adapters.
            setGone(findViewById<ConstraintLayout>(R.id.cl_loading))
        }
    }

    override fun setToolbar(title: String, @ColorInt color: Int) {
        runOnUiThread {
            findViewById<TextView>(R.id.tv_pishkhan_title).text = title
            findViewById<ConstraintLayout>(R.id.toolbar_pishkhan).setBackgroundColor(color)
        }
    }

    override fun onFailure() {
        runOnUiThread {
            setVisible(findViewById<IconicsImageView>(R.id.iiv_loading_refresh))
            // Each failure sets a new listener in place of the old one. A tap hides the icon and
            // starts a fresh request, and a repeated failure shows it again.
            findViewById<IconicsImageView>(R.id.iiv_loading_refresh).setOnClickListener {
                setGone(findViewById<IconicsImageView>(R.id.iiv_loading_refresh))
                presenter.onCreate(intent)
            }
        }
    }
}
