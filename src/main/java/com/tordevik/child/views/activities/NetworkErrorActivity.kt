/*
 * Shows a single-button screen with a transparent status bar; pressing the button closes it and
 * returns to the previous screen.
 */
package com.tordevik.child.views.activities

import com.thekhaeng.pushdownanim.PushDownAnim

import android.os.Bundle
import com.tordevik.child.helpers.kioskutils.BaseActivity
import app.core.AppUtils
import app.databinding.ScrollButtonBinding

class NetworkErrorActivity : BaseActivity() {

    private val binding by lazy {
        ScrollButtonBinding.inflate(
            layoutInflater
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setTransparentStatusBar(this)
        setContentView(binding.root)

        // PushDownAnim adds the press animation; the click itself only calls finish.
        PushDownAnim.setPushDownAnimTo(binding.button).setOnClickListener { finish() }
    }
}
