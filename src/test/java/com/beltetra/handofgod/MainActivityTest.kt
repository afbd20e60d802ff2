package com.beltetra.handofgod

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Context
import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.Process
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import c.c.h0.b_2
import c.d.c.l.DocumentStore
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowToast
import java.net.InetSocketAddress
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("PREFS", Context.MODE_PRIVATE)
    private val documents = listOf(mapOf("100" to "https://a/", "casino" to "https://b/"))

    @Before
    fun clear() {
        DocumentStore.collections["data"] = documents
        b_2.registered = null
    }

    private fun start(link: String = ""): MainActivity {
        prefs.edit().putString("link", link).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun events() = ShadowLog.getLogsForTag("AppEvents").map { it.msg }

    private fun shownUrl(activity: MainActivity) = shadowOf(activity.webView).lastLoadedUrl

    @Test
    fun savedLinkIsLoaded() {
        assertEquals("https://saved/", shownUrl(start("https://saved/")))
    }

    @Test
    fun startUrlRedirectingToBotStopsThere() {
        val startUrl = app.getString(R.string.start_url)
        val server = HttpServer.create(InetSocketAddress(URL(startUrl).port), 0)
        server.createContext("/") {
            val next = if (it.requestURI.path == "/") startUrl + "next" else "https://bot"
            it.responseHeaders.add("Location", next)
            it.sendResponseHeaders(302, -1)
            it.close()
        }
        server.start()
        try {
            val activity = start()
            assertEquals(listOf("!ok"), events())
            assertEquals("", prefs.getString("link", ""))
            assertNull(activity.webView)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun unreachableStartUrlAllowsAndLoadsDefaultField() {
        val activity = start()
        assertEquals(listOf("ok"), events())
        assertEquals("https://a/", prefs.getString("link", ""))
        assertEquals("https://a/", shownUrl(activity))
    }

    @Test
    fun deferredLinkKeyNamesTheField() {
        b_2.registered = Uri.parse("app://open?key=casino&sub=7")
        val activity = start()
        assertEquals("https://b/?key=casino&sub=7", prefs.getString("link", ""))
        assertEquals("https://b/?key=casino&sub=7", shownUrl(activity))
    }

    @Test
    fun backReloadsSavedLinkOrExitsOnSecondPress() {
        val activity = start("https://saved/")
        val first = activity.webView
        shadowOf(first).pushEntryToHistory("https://saved/")
        shadowOf(first).pushEntryToHistory("https://saved/next")
        activity.onBackPressed()
        assertNotSame(first, activity.webView)
        assertEquals("https://saved/", shownUrl(activity))
        activity.onBackPressed()
        assertEquals("Please click again to exit", ShadowToast.getTextOfLatestToast())
        assertFalse(ShadowProcess.wasKilled(Process.myPid()))
        activity.onBackPressed()
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }

    @Test
    fun fileChooserAsksForImageAndHandsBackTheUri() {
        val activity = start("https://saved/")
        var picked: Array<Uri>? = arrayOf()
        val showChooser = { shadowOf(activity.webView).webChromeClient
            .onShowFileChooser(activity.webView, ValueCallback { picked = it }, null) }
        showChooser()
        val chooser = shadowOf(activity).nextStartedActivityForResult.intent
        val get = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(listOf(Intent.ACTION_GET_CONTENT, "image/*"), listOf(get.action, get.type))
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_CANCELED, null)
        assertNull(picked)
        showChooser()
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, Intent().setData(Uri.parse("content://img/1")))
        assertEquals(listOf(Uri.parse("content://img/1")), picked!!.toList())
    }

    @Test
    fun sslErrorIsCancelledWhicheverButton() {
        val activity = start("https://saved/")
        val calls = mutableListOf<String>()
        val handler = object : SslErrorHandler() {
            override fun proceed() { calls += "proceed" }
            override fun cancel() { calls += "cancel" }
        }
        for (button in listOf(BUTTON_POSITIVE, BUTTON_NEGATIVE)) {
            shadowOf(activity.webView).webViewClient.onReceivedSslError(activity.webView, handler, null)
            val dialog = ShadowAlertDialog.getLatestAlertDialog()
            assertEquals("SSL Certificate error", shadowOf(dialog).message)
            dialog.getButton(button).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf("cancel", "cancel"), calls)
    }

    @Test
    fun linkInPageLoadsInSameWebView() {
        val activity = start("https://saved/")
        val webView = activity.webView!!
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "https://saved/next")
        assertEquals("https://saved/next", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun storagePermissionIsRequestedAtStart() {
        val activity = start("https://saved/")
        val requested = shadowOf(activity).lastRequestedPermission.requestedPermissions
        assertEquals(listOf(WRITE_EXTERNAL_STORAGE), requested.toList())
    }
}
