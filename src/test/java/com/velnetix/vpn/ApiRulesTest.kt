/*
 * Checks, below the screens, the rules the API code keeps. These are how HostSwitchInterceptor
 * rewrites a request's address from the saved api_host, what the fetch functions return or throw
 * against a running API server, which message BaseViewModel.launch gives each kind of failure, and
 * that LiveEvent hands each value out once. The tests share my_pref, the preferences file holding
 * api_host.
 */
package com.velnetix.vpn

import android.content.Context
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.api.AppException
import app.api.HostSwitchInterceptor
import app.api.fetchBestNode
import app.api.fetchNode
import app.api.fetchNodeList
import app.api.submitFeedbackPayload
import app.api.SubmitBody
import app.util.LiveEvent
import app.viewmodel.BaseViewModel
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

/** The rules the API jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class ApiRulesTest {
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("my_pref", Context.MODE_PRIVATE)

    /** The URL a request for [url] leaves with, after HostSwitchInterceptor. */
    private fun sentTo(url: String): String {
        var seen = ""
        val client = OkHttpClient.Builder()
            .addInterceptor(HostSwitchInterceptor())
            .addInterceptor { chain ->
                seen = chain.request().url.toString()
                // This last interceptor records the URL it is given and answers 200 with an empty
                // body, so no request leaves the process and no server is needed.
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body("".toResponseBody()).build()
            }.build()
        client.newCall(Request.Builder().url(url).build()).execute().close()
        return seen
    }

    @Test
    fun hostSwitchSendsToTheSavedHostOnlyWhenOneIsSaved() {
        assertEquals("https://api.service.example/api/node/3?x=1", sentTo("https://api.service.example/api/node/3?x=1"))
        prefs.edit().putString("api_host", "http://127.0.0.1:8123").commit()
        // Only the scheme, host and port are taken from the saved value; the path /api/node/3 and
        // the query x=1 are kept.
        assertEquals("http://127.0.0.1:8123/api/node/3?x=1", sentTo("https://api.service.example/api/node/3?x=1"))
    }

    @Test
    fun fetchFunctionsReturnTheDataOrThrowTheServersMessage() {
        val server = apiserver.ApiStubServer(AppHarness.DATA, 0).start()
        // api_host points at the running server so the fetch functions reach it; the finally block
        // stops the server even when an assertion fails.
        prefs.edit().putString("api_host", server.url()).commit()
        try {
            runBlocking {
                assertEquals("Loopback West", fetchBestNode()!!.nodeName)
                assertEquals("Loopback North", fetchNode(3)!!.nodeName)
                assertEquals(6, fetchNodeList()!!.size)
                val missing = runCatching { fetchNode(99) }.exceptionOrNull()
                // The class is compared exactly, so a subclass of AppException would not pass; the
                // message is the server's text for the missing id.
                assertEquals(AppException::class.java, missing!!.javaClass)
                assertEquals("No node with id 99", missing.message)
                val empty = runCatching { submitFeedbackPayload(SubmitBody("", "me@example.com")) }.exceptionOrNull()
                assertEquals("The feedback detail is empty", empty!!.message)
            }
        } finally {
            server.stop()
        }
    }

    @Test
    fun launchTurnsEachFailureIntoItsAppException() {
        val model = BaseViewModel()
        val own = AppException("own")
        val http = HttpException(retrofit2.Response.error<Any>(503, "".toResponseBody()))
        val cases = listOf(
            UnknownHostException() to "网络异常", JSONException("x") to "数据异常", SocketTimeoutException() to "连接超时",
            ConnectException() to "连接错误", http to "http code 503", CancellationException() to "强行结束",
            IllegalStateException() to "未知错误", own to "own"
        )
        for ((failure, message) in cases) {
            model.launch<Unit> { throw failure }
            // uiState is read only after the main looper is idled, so whatever launch posts there
            // has landed. Each case overwrites uiState, so only the latest failure is checked.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(message, model.uiState.value!!.message)
        }
        // An AppException passes through as it is.
        assertSame(own, model.uiState.value)
    }

    @Test
    fun liveEventDeliversEachValueOnceEvenToALateObserver() {
        val owner = object : LifecycleOwner {
            // The owner is resumed at once, so each observer is active as soon as it is added.
            val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
            override fun getLifecycle() = registry
        }
        val event = LiveEvent<String>()
        event.value = "a"
        val first = mutableListOf<String>()
        event.observe(owner) { first.add(it) }
        event.value = "b"
        val second = mutableListOf<String>()
        // This observer is added after "a" and "b" reached the first one, and it receives neither:
        // a value already handed out is not given again.
        event.observe(owner) { second.add(it) }
        assertEquals(listOf("a", "b"), first)
        assertEquals(emptyList<String>(), second)
    }
}
