/*
 * A Robolectric run that starts the stub server at the app's base URL and launches the home
 * screen. It prints the texts of the visible views and saves a PNG of the whole window, so the
 * launch screen can be checked by eye.
 */
package com.brarotia.diary

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.StubServer
import unnamed.ApiHost
import java.io.File

/** Starts the launcher, prints the texts on its screen and writes target/screen.png: mvn test -Dtest=AppStart */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AppStart {
    @Test
    fun start() {
        StubServer.ensureStarted(ApiHost.baseUrl())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = activity.window.decorView
        println("SCREEN: " + visibleTexts(root).filter { it.isNotBlank() })
        // Width and height are floored at 1 because createBitmap rejects a zero size, which the
        // window has if it was never laid out.
        val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        File("target/screen.png").outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
