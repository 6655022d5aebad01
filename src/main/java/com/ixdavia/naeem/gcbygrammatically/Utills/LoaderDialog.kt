/*
 * Shows a loading dialog with no title and a transparent background, which back presses and
 * outside touches cannot dismiss.
 */
package com.ixdavia.naeem.gcbygrammatically.Utills

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import com.grammar.checker.correctors.R

class LoaderDialog(activity: Activity) : Dialog(activity) {
    override fun onCreate(savedInstanceState: Bundle?) {
        // This must run before setContentView, since window features cannot be requested after the
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.loader_dialog_layout)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(false)
    }
}
