package com.beltetra.handofgod

import android.os.Looper
import c.d.c.l.DocumentStore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Starts the app under Robolectric (the README's start command) and prints the page it shows.
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        DocumentStore.collections["data"] = listOf(mapOf("100" to "https://example.com/"))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        println("WebView shows: " + shadowOf(activity.webView).lastLoadedUrl)
    }
}
