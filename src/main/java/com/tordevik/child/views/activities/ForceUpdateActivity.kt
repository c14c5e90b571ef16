/*
 * Shows a blocking screen with two buttons. The first button closes this activity and the
 * activities below it in the task. The second tells ActivityHelper the update was put off and
 * closes only this screen, so the activity underneath returns. Other code opens it through
 * Starter.start.
 */
package com.tordevik.child.views.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.core.ActivityHelper
import app.databinding.ButtonPanelBinding
import com.tordevik.child.R

class ForceUpdateActivity : AppCompatActivity() {
    private lateinit var binding: ButtonPanelBinding

    companion object Starter {
        fun start(context: Context) {
            val intent = Intent(context, ForceUpdateActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * The default back handling runs first. finishAffinity then closes the activities below this
     * one too, so going back never lands in the app.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finishAffinity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_force_update)
        binding.firstButton.setOnClickListener(this::onExitClicked)
        binding.secondButton.setOnClickListener(this::onUpdateLaterClicked)
    }

    private fun onExitClicked(v: View) {
        finishAffinity()
    }

    /**
     * Unlike the exit button, this finishes only this activity, after ActivityHelper has been
     * told.
     */
    private fun onUpdateLaterClicked(view: View) {
        ActivityHelper.onUpdateLater()
        finish()
    }
}
