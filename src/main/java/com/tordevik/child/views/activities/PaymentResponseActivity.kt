/*
 * Shows the outcome of a payment taken from the intent extras "status" and "refId", then sends the
 * user on with one button. A failed payment recolours the row and shows an error headline, and in
 * both cases the reference id is shown in upper case. The button opens BottomNavActivity with
 * bought_a_plan set after success, or MarketplaceActivity after failure.
 */
package com.tordevik.child.views.activities

import android.content.Intent
import android.os.Bundle
import com.tordevik.child.R
import com.tordevik.child.helpers.kioskutils.BaseActivity
import androidx.core.content.ContextCompat
import app.core.AppUtils.setFullscreenOnTablet
import app.core.AppUtils.setTransparentStatusBar
import app.databinding.ButtonRowBinding

class PaymentResponseActivity : BaseActivity() {

    private val binding: ButtonRowBinding by lazy { ButtonRowBinding.inflate(layoutInflater) }
    private var paymentSuccessful = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val windowToHideUi = this.window
        setFullscreenOnTablet(windowToHideUi)
        setTransparentStatusBar(this)

        setContentView(binding.root)

        // A missing status extra defaults to false, so the failure view is shown.
        paymentSuccessful = intent.getBooleanExtra("status",false)
        val referenceNumber = intent.getStringExtra("refId")

        if(!paymentSuccessful){
            binding.rowLayout.background = ContextCompat.getDrawable(this,R.color.testcolor2)
            binding.valueText.text = "Ooops !"
            // A missing refId appears as "null", because the safe call yields null inside the
            // string template.
            binding.labelText.text = "Your payment was unsuccessful\n\nReference ID: ${referenceNumber?.uppercase()}"
        } else {
            binding.labelText.text = "Your payment was successful\n\nReference ID: ${referenceNumber?.uppercase()}"
        }

        binding.actionButton.setOnClickListener {
            if(paymentSuccessful) {
                openBottomNav()
            } else {
                openMarketplace()
            }
        }
    }

    private fun openMarketplace(){
        Intent(this,MarketplaceActivity::class.java).apply {
            // CLEAR_TOP removes any activities above an existing instance of the target in the
            // task.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(this)
        }
    }

    private fun openBottomNav(){
        Intent(this,BottomNavActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra("bought_a_plan",true)
            startActivity(this)
        }
    }
}
