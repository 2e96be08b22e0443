/*
 * A Robolectric test that brings MainActivity up to resumed and visible, walks its window's view
 * tree to print what a user would see, then draws the window into a bitmap.
 */
package com.zentano.tlpacker

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import com.zentano.tlpacker.ui.main.MainActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): Robolectric starts the app as Android does, PackerApp from the
 * manifest, then MainActivity; this prints the texts and controls on the screen and saves a PNG of
 * it as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        println("${activity.application.javaClass.simpleName} started ${activity.javaClass.simpleName}")
        val root = activity.window.decorView
        print(root)
        // createBitmap throws on a zero width or height, so the decor view must have been laid out
        // by this point.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and outputStream fails if target does not
        // exist there.
        val file = File("target/start-screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen saved as ${file.path}")
    }

    private fun print(view: View) {
        if (view.visibility != View.VISIBLE) return
        // runCatching covers ids with no resource entry, such as generated ones, which would
        // otherwise throw.
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        // CompoundButton comes first because it is also a TextView; a checked CheckBox labelled
        // Dark prints as CheckBox "Dark" on.
        val what = when (view) {
            is CompoundButton -> "${view.javaClass.simpleName} \"${view.text}\" ${if (view.isChecked) "on" else "off"}"
            is TextView -> if (view.text.isNullOrEmpty()) null else "${view.javaClass.simpleName} \"${view.text}\"" + if (view.isClickable) " (control${if (view.isEnabled) "" else ", disabled"})" else ""
            is ImageView -> if (view.isClickable || view.contentDescription != null) "${view.javaClass.simpleName} ${view.contentDescription ?: ""}" + if (view.isClickable) " (control)" else "" else null
            else -> null
        }
        if (what != null) println("  $what${if (id != null) " [$id]" else ""}")
        // Depth-first in child order, with every line at the same two-space indent whatever its
        // depth.
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i))
    }
}
