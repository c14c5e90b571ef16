/*
 * Shows the stored user value as a QR code. ZXing encodes the string into a 200×200 bit matrix,
 * BarcodeEncoder turns it into a bitmap, and the bitmap is placed in the image view.
 */
package com.tordevik.child.views.activities

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import com.tordevik.child.helpers.kioskutils.BaseActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import app.core.AppUtils.getStoredUserValue
import app.databinding.ImageBinding
import org.jetbrains.anko.AnkoLogger as LogTagProvider

class QRStudentCodeActivity : BaseActivity(), LogTagProvider {
    private val binding: ImageBinding by lazy {
        ImageBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val id = getStoredUserValue(this)
        val tag = loggerTag
        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, "student Id = $id")
        }
        val writer = MultiFormatWriter()
        try {
            val matrix = writer.encode(id, BarcodeFormat.QR_CODE, 200, 200)
            val bitmap: Bitmap = com.journeyapps.barcodescanner.BarcodeEncoder().createBitmap(matrix)
            binding.image.setImageBitmap(bitmap)
        }
        catch (e: WriterException) {
            e.printStackTrace()
        }
    }
}
