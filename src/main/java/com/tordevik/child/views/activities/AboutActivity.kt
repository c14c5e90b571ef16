/*
 * Shows an about screen with three text rows: a device name built from the build manufacturer and
 * model, the Android SDK level with its release name, and a fixed app version string.
 */
package com.tordevik.child.views.activities

import android.os.Build
import android.os.Bundle
import app.core.AppUtils.setFullscreenOnTablet
import app.core.AppUtils.setTransparentStatusBar
import app.databinding.TextRowBinding
import com.tordevik.child.helpers.kioskutils.BaseActivity

class AboutActivity:BaseActivity() {

    private lateinit var binding: TextRowBinding

    override fun onCreate(savedInstanceState:Bundle?) {
        super.onCreate(savedInstanceState)
        setFullscreenOnTablet(window)
        setTransparentStatusBar(this)
        binding=TextRowBinding.inflate(layoutInflater)
        setContentView(binding.root)
        showDeviceName()
        showAndroidVersion()
        showAppVersion()
    }

    private fun showDeviceName(){
        val manufacturer =Build.MANUFACTURER
        val model =Build.MODEL
        val builder=StringBuilder()
        builder.append(model)
        // The check ignores case. If the model already contains the manufacturer, a fixed label is
        // shown; otherwise the capitalised manufacturer is put in front of the model, so "acme"
        // and "X1" give "Acme X1".
        if(model.toLowerCase().contains(manufacturer.toLowerCase())){
            binding.footerText.text="Example Device"
        }else{
            val cap=manufacturer.capitalize()
            builder.insert(0,cap+" ")

            binding.footerText.text=builder
        }

    }

    private fun showAndroidVersion(){
        val release=Build.VERSION.RELEASE
        val sdk=Build.VERSION.SDK_INT
        // For example, SDK 30 with release "11" shows "30 ( 11 )".
        binding.titleText.text=StringBuilder(sdk.toString()).append(" ").append("( ").append(release).append(" )")

    }


    private fun showAppVersion(){
        binding.subtitleText.text="5.6.5"

    }


}
