package com.tordevik.child.views.activities

import android.content.Intent
import android.os.Bundle
import com.tordevik.child.R
import com.tordevik.child.helpers.kioskutils.BaseActivity
import com.tordevik.child.models.pojo.corner.TordevikCorner
import app.core.AppUtils
import app.core.FragmentHelper
import app.ui.fragments.DescriptiveContentFragment

class TordevikCornerActivity : BaseActivity() {

    override fun onBackPressed() {
        val count = supportFragmentManager.backStackEntryCount
        // With exactly one, the activity finishes instead of popping. Above one, popBackStack runs,
        // and zero falls to the default back handling.
        if (count == 1) {
            finish()
        } else if (count > 1) {
            supportFragmentManager.popBackStack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppUtils.setFullscreenOnTablet(window)
        AppUtils.setTransparentStatusBar(this)
        setContentView(R.layout.activity_tordevik_corner)
        val type = intent.getStringExtra("type")
        // The cast throws if "data" is missing or not an TordevikCorner.
        val data = intent.extras?.getSerializable("data") as TordevikCorner

        // "descriptive" adds a fragment; a "video" item plays in CornerVideoActivity instead.
        when (type) {
            "descriptive" -> {
                val fragment = DescriptiveContentFragment.newInstance()
                val bundle = Bundle()
                bundle.putSerializable("data", data)
                fragment.arguments = bundle
                FragmentHelper.INSTANCE.addFragmentOnce(fragment, supportFragmentManager, R.id.user_rightpanel)
            }
            "video" -> {
                startActivity(Intent(this, CornerVideoActivity::class.java).putExtra("type", data))
                finish()
            }
        }
    }


}
