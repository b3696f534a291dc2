/*
 * Shows the scanner's settings screen, backed by a named shared-preferences file, and keeps each
 * list and text preference's summary showing its current value. Summaries are filled in on resume
 * by walking the screen. After that, the change listener registered in onCreate refreshes them,
 * and both paths go through updatePreference.
 */
package com.solralio.payment_sdk.scanner

import android.content.SharedPreferences
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceGroup

import com.solralio.payment_sdk.R

class SettingsFragment : PreferenceFragmentCompat(), SharedPreferences.OnSharedPreferenceChangeListener {

    companion object {
        val TAG = SettingsFragment::class.java.simpleName
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The file name must be set before the preferences are inflated, so that they read and
        // write this file rather than the default one.
        preferenceManager.sharedPreferencesName = "com.solralio.payment_sdk.scanner_preferences"
        addPreferencesFromResource(R.xml.scanner_preferences)

        // Get notification alerted immediately
        preferenceScreen
            .sharedPreferences
            .registerOnSharedPreferenceChangeListener(this)
    }

    override fun onResume() {
        super.onResume()
        var windowRoot: View = activity!!.findViewById(R.id.root_frame)
        windowRoot.background = ColorDrawable(
            ContextCompat.getColor(activity!!, R.color.setting_background)
        )
        // set the summaries immediately
        for (i in 0 until preferenceScreen.preferenceCount) {
            // The walk covers the top level and one level of nested groups, so a group inside a
            // group gets no summary here.
            val p = preferenceScreen.getPreference(i)
            if (p is PreferenceGroup) {
                for (j in 0 until p.preferenceCount) {
                    updatePreference(p.getPreference(j))
                }
            } else {
                updatePreference(p)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        var windowRoot: View = activity!!.findViewById(R.id.root_frame)
        windowRoot.background = ColorDrawable(
            ContextCompat.getColor(activity!!, R.color.setting_background)
        )
    }

    /* When the value of a preference changes, update the summary. */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String) {
        // findPreference yields null for a key that has no preference on this screen, and
        // updatePreference ignores that.
        updatePreference(findPreference(key))
    }

    private fun updatePreference(pref: Preference?) {
        if (pref == null) return
        // A list shows the label of its chosen entry rather than the stored value. Other
        // preference types keep their summary unchanged.
        if (pref is ListPreference) {
            pref.summary = pref.entry
        } else if (pref is EditTextPreference) {
            pref.summary = pref.text
        }
    }
}
