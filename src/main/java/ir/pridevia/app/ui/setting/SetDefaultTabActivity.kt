/*
 * Sets up a screen with a back icon that finishes the activity and a vertical RecyclerView; the
 * adapter gets no arguments, so every row and what it does comes from DefaultTabsAdapter itself.
 */
package ir.pridevia.app.ui.setting

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.iconics.view.IconicsImageView
import ir.pridevia.app.R
import ir.pridevia.app.adapter.DefaultTabsAdapter
import ir.pridevia.app.ui.base.BaseActivity

class SetDefaultTabActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_default_tab)

        findViewById<IconicsImageView>(R.id.iiv_pishkhan_back).setOnClickListener { finish() }
        (findViewById<RecyclerView>(R.id.rv_defaultTab)).apply {
            layoutManager = LinearLayoutManager(this@SetDefaultTabActivity)
            adapter = DefaultTabsAdapter()

        }
    }
}
