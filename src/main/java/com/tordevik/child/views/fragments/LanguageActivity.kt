/*
 * Lets the user pick one of three languages from a spinner and, on pressing the done button,
 * switches the app locale and saves the chosen position. The spinner listener only records the
 * choice in selectedLanguage and selectedPosition, and the button click applies it, so the locale
 * changes on done, not on selection. The saved position restores the spinner when the screen is
 * created again.
 */
package com.tordevik.child.views.fragments

import com.thekhaeng.pushdownanim.PushDownAnim

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import app.core.AppUtils.setFullscreenOnTablet
import app.core.AppUtils.setTransparentStatusBar
import app.prefs.GlobalPrefs
import app.ui.fragments.AppLocales
import com.tordevik.child.R
import com.tordevik.child.helpers.kioskutils.BaseActivity
import java.util.Locale

class LanguageActivity : BaseActivity(), AdapterView.OnItemSelectedListener {
    private lateinit var mSpinnerLanguage: Spinner
    private lateinit var mButtonDone: Button
    private lateinit var globalPref: GlobalPrefs

    /**
     * The order matters: each name's index is the position saved in prefs and restored into the
     * spinner.
     */
    private val languages = arrayOf("English", "Assamese", "Bodo")

    /**
     * Set only by onItemSelected; applySelectedLanguage matches it against the three names in
     * languages.
     */
    private var selectedLanguage = ""
    private var selectedPosition = 0

    private fun applySelectedLanguage(view: View) {
         // A name matching none of the three cases leaves the locale unchanged, though the
         // position is still saved.
         when (selectedLanguage) {
             "English" -> setAppLocale(Locale.ENGLISH)
             "Assamese" -> setAppLocale(AppLocales.INSTANCE.bengaliLocale)
             "Bodo" -> setAppLocale(AppLocales.INSTANCE.hindiLocale)
         }

        // Saved after the locale change; onCreate reads this key to preselect the spinner.
        globalPref.setInt("selected_lang_pos", selectedPosition)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullscreenOnTablet(window)
        setTransparentStatusBar(this)
        setContentView(R.layout.activity_language_selection_layout)
        mSpinnerLanguage = findViewById(R.id.spinner_language_list)
        mButtonDone = findViewById(R.id.btn_change_language)
        mSpinnerLanguage.onItemSelectedListener = this
        globalPref = GlobalPrefs(this)
        val aa = ArrayAdapter(this, R.layout.language_spinner_item, languages)
        mSpinnerLanguage.adapter = aa
        // The spinner then reports the restored position through onItemSelected, so the fields
        // match it before any user choice.
        mSpinnerLanguage.setSelection(globalPref.getInt("selected_lang_pos"))

        PushDownAnim.setPushDownAnimTo(mButtonDone).setOnClickListener { view: View -> applySelectedLanguage(view) }
    }

    /**
     * For example, position 2 stores "Bodo" and 2; nothing is applied until done is pressed.
     */
    override fun onItemSelected(arg0: AdapterView<*>?, arg1: View?, position: Int, id: Long) {
        selectedLanguage = languages[position]
        selectedPosition = position
    }

    override fun onNothingSelected(arg0: AdapterView<*>?) {}

    /**
     * Makes [locale] the default and applies it to the resources of this screen and of the
     * application, so text loaded from now on uses it.
     */
    private fun setAppLocale(locale: Locale) {
        Locale.setDefault(locale)
        // Updating both the activity and the application resources lets text loaded through either
        // context use the new locale.
        for (res in listOf(resources, applicationContext.resources)) {
            val config = res.configuration
            config.setLocale(locale)
            res.updateConfiguration(config, res.displayMetrics)
        }
    }

    companion object
}
