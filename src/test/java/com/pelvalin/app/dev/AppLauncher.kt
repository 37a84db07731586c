/*
 * Boots the app's launcher activity under Robolectric at a fixed phone-sized screen with native
 * graphics, then prints the started activity, its view tree with sizes, and writes a PNG of the
 * window. launch resolves the manifest's launch intent and starts it in an ActivityScenario. It
 * then drains the main looper so layout has run, and hands the decor view to dump before drawing
 * the root view into a bitmap.
 */
package com.pelvalin.app.dev

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import java.io.File

/** Not a test (surefire does not pick it up: no *Test name). Run through StartApp. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppLauncher {
    @Test
    fun launch() {
        val ctx = ApplicationProvider.getApplicationContext<android.app.Application>()
        // getLaunchIntentForPackage gives null when no activity takes the launcher intent, and the
        // error then fails the run.
        val intent = ctx.packageManager.getLaunchIntentForPackage(ctx.packageName)
            ?: error("no launcher activity in the manifest")
        println("launcher intent: $intent")
        ActivityScenario.launch<android.app.Activity>(intent).use { sc ->
            shadowOf(Looper.getMainLooper()).idle()
            sc.onActivity { a ->
                println("started ${a.javaClass.name} in ${a.application.javaClass.name}")
                dump(a.window.decorView, 0)
                val root = a.window.decorView.rootView
                // createBitmap throws on a zero width or height, so this relies on the idled
                // looper having laid out the root view.
                val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bmp))
                // The start.screenshot system property chooses the file; without it the picture
                // goes to target/start.png, relative to the working directory.
                val out = File(System.getProperty("start.screenshot", "target/start.png"))
                out.parentFile?.mkdirs()
                out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("screenshot: ${out.absolutePath}")
            }
        }
    }

    /**
     * Walks the tree depth first, indenting by two spaces per level; a view that is not a
     * ViewGroup ends the recursion.
     */
    private fun dump(v: View, depth: Int) {
        println("  ".repeat(depth) + v.javaClass.simpleName + " " + v.width + "x" + v.height)
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }
}
