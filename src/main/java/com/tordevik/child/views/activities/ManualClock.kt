/*
 * Displays layout_manual_clock as this activity's whole screen, with no state and no input
 * handling of its own.
 */
package com.tordevik.child.views.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tordevik.child.R

class ManualClock : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_manual_clock)

    }
}
