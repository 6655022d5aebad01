/*
 * Checks under Robolectric that a shown LoaderDialog has a ProgressBar as its first content child,
 * has no title, and paints its window transparent. It also checks that the dialog stays open after
 * back.
 */
package com.ixdavia.naeem.gcbygrammatically.Utills

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.Window
import android.widget.ProgressBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoaderDialogTest {
    @Test
    fun showsLoaderWithoutTitleOnTransparentWindowAndIgnoresBack() {
        // setup() takes the activity through create, start and resume before the dialog is built
        // on it.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = LoaderDialog(activity)

        dialog.show()

        val content = dialog.findViewById<ViewGroup>(android.R.id.content)!!
        assertTrue(content.getChildAt(0) is ProgressBar)
        val window = dialog.window!!
        assertTrue(window.hasFeature(Window.FEATURE_NO_TITLE))
        assertEquals(Color.TRANSPARENT, (window.decorView.background as ColorDrawable).color)
        // Back is ignored, so the dialog is still showing afterwards.
        dialog.onBackPressed()
        assertTrue(dialog.isShowing)
    }
}
