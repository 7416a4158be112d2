/*
 * Robolectric tests of the library's network and event code, run under LibApplication. Before each
 * test, an HttpServer on a free loopback port records every request in calls and replies with the
 * status and body set in replies for its path. Config.setServer points the app at that server, and
 * RetrofitManager.resetRetrofit comes after it. Requests arrive on the server's thread, so tests
 * read them from calls with a timeout. Toasts are read after draining the main looper, and the
 * server is stopped after each test.
 */
package com.obviro.library

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.apollographql.apollo.rx2.Rx2Apollo
import com.obviro.library.api.Config
import com.obviro.library.api.GrowthPlanGuidePlan
import com.obviro.library.app.LibApplication
import com.obviro.library.bean.TrackType
import com.obviro.library.business.UserManager
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.events.Subscribe
import com.obviro.library.events.ThreadMode
import com.obviro.library.net.ApolloClientManager
import com.obviro.library.net.RetrofitManager
import com.obviro.library.track.BannerTrack
import com.obviro.library.track.TrackUtil
import com.obviro.library.utils.Preference
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RoboConfig
import org.robolectric.shadows.ShadowToast
import retrofit2.HttpException
import standin.StandInServer

/**
 * The library's jobs against a small server on 127.0.0.1 that records each request (headers and
 * body, which the stand-in server does not show) and answers with the status and body set for its
 * path; the login route against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = LibApplication::class)
class LibraryJobsTest {

    /**
     * Keeps only the first value of each header name; the body is decoded as UTF-8.
     */
    class Call(val path: String, val headers: Map<String, String?>, val body: String)

    /**
     * A blocking queue because the handler adds from the server's thread while tests poll with a
     * timeout.
     */
    private val calls = LinkedBlockingQueue<Call>()
    /**
     * Filled by a test before its request; a path with no entry gets 200 with an empty JSON
     * object.
     */
    private val replies = HashMap<String, Pair<Int, String>>()
    private lateinit var server: HttpServer

    @Before
    fun startServer() {
        // Port 0 takes any free port; a backlog of 0 leaves the system default.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            calls.add(Call(path, exchange.requestHeaders.keys.associateWith { exchange.requestHeaders.getFirst(it) },
                exchange.requestBody.readBytes().decodeToString()))
            val (status, body) = replies[path] ?: (200 to "{}")
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The length is the byte count, which can differ from the string's length.
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            // Closing the body ends the exchange.
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        Config.setServer("http://127.0.0.1:${server.address.port}/")
        // The tests rely on this call, after setServer, to send their next calls to this server.
        RetrofitManager.resetRetrofit()
    }

    @After
    fun stopServer() {
        server.stop(0)
    }

    /**
     * Idles the main looper first, so a toast posted from a network thread has been shown.
     */
    private fun latestToast(): String {
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toast_message)!!.text.toString()
    }

    @Test
    fun restCallSendsTokenAndIdsAndToastsTheErrorCode() {
        UserManager.setUserToken("token-1")
        // Preference delegates store assigned values, so the request's headers can carry them.
        var userId by Preference("userId", "")
        var studentId by Preference("studentId", "")
        userId = "7"
        studentId = "21"
        replies["/auth/guardian/auths/status"] = 400 to """{"code":20101,"message":"bad phone"}"""

        // runCatching keeps the HttpException from the 400 so its code can be checked.
        val error = runCatching { RetrofitManager.getAuthService().getStatus("13800000000").blockingFirst() }.exceptionOrNull()

        assertEquals(400, (error as HttpException).code())
        val call = calls.poll(5, TimeUnit.SECONDS)!!
        assertEquals("Bearer token-1", call.headers["Authorization"])
        assertEquals("7", call.headers["X-user-id"])
        assertEquals("21", call.headers["X-student-id"])
        assertEquals("Android", call.headers["K-platform"])
        // The toast text is the string resource for the code in the error body, not its message
        // field.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_20101), latestToast())
    }

    @Test
    fun unauthorizedResponseOpensTheLoginRoute() {
        var isLogin by Preference("isLogin", true)
        isLogin = true
        val app = RuntimeEnvironment.getApplication()
        // ARouter keeps the Application it is first given for the whole run, and a test of the
        // app's start may have given it its own: it is given this test's.
        ARouter::class.java.getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false)
        // ARouter must be initialised before a route group is added.
        ARouter.init(app)
        // The route of the app's number entry screen, with a plain activity at it.
        ARouter.getInstance().addRouteGroup { atlas ->
            atlas["/App/InputNumberActivity"] = RouteMeta.build(RouteType.ACTIVITY, LoginRouteActivity::class.java,
                "/App/InputNumberActivity", "App", null, -1, Int.MIN_VALUE)
        }
        // The stand-in server answers 401 to a call without a token.
        UserManager.setUserToken("")
        // StandInServer.start() returns the base URL handed to setServer.
        Config.setServer(StandInServer.start())
        RetrofitManager.resetRetrofit()

        // The call's own result is ignored; only its effects are checked.
        runCatching { RetrofitManager.getChatService().login("{}".toRequestBody()).blockingFirst() }
        // ARouter runs its interceptor chain on its own executor, then starts the activity on the
        // main thread.
        var started: Intent? = null
        // Up to 50 tries 100 ms apart, about five seconds, for the start that arrives from
        // ARouter's executor.
        for (i in 1..50) {
            shadowOf(Looper.getMainLooper()).idle()
            started = shadowOf(app).nextStartedActivity
            if (started != null) break
            Thread.sleep(100)
        }
        assertEquals(LoginRouteActivity::class.java.name, started!!.component!!.className)
        // The login screen is started with FLAG_ACTIVITY_CLEAR_TOP set.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        // A 401 also clears the stored isLogin flag.
        assertFalse(isLogin)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.loss_token), latestToast())
    }

    @Test
    fun graphQLQueryParsesIntoTheGeneratedClass() {
        // The reply includes __typename along with the fields the query reads.
        replies["/graphql"] = 200 to
            """{"data":{"growthPlanGuide":{"__typename":"GrowthPlanGuide","isActive":true,"url":"http://127.0.0.1/plan"}}}"""

        val response = Rx2Apollo.from(ApolloClientManager.apolloClient.query(GrowthPlanGuidePlan())).blockingFirst()

        assertEquals("/graphql", calls.poll(5, TimeUnit.SECONDS)!!.path)
        assertTrue(response.data!!.growthPlanGuide()!!.isActive)
        assertEquals("http://127.0.0.1/plan", response.data!!.growthPlanGuide()!!.url())
    }

    /**
     * Two handlers for the same event type with different thread modes; each records its thread's
     * name with the event's msg.
     */
    class Subscriber {
        val events = LinkedBlockingQueue<Pair<String, Int?>>()

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onMessageEvent(event: CommonEvent) {
            events.add(Thread.currentThread().name to event.msg)
        }

        @Subscribe(threadMode = ThreadMode.IO)
        fun onIoEvent(event: CommonEvent) {
            events.add(Thread.currentThread().name to event.msg)
        }
    }

    @Test
    fun rxBusDeliversOnTheAskedThreadUntilUnregistered() {
        val subscriber = Subscriber()
        RxBus.get().register(subscriber)

        RxBus.get().post(CommonEvent(CommonEvent.RefreshAccompany))
        // The IO delivery arrives without idling the main looper; the MAIN delivery waits until
        // the looper is idled.
        val io = subscriber.events.poll(5, TimeUnit.SECONDS)!!
        shadowOf(Looper.getMainLooper()).idle()
        val main = subscriber.events.poll(5, TimeUnit.SECONDS)!!
        RxBus.get().unRegister(subscriber)
        RxBus.get().post(CommonEvent(CommonEvent.RefreshAccompany))
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(io.first.startsWith("RxCachedThreadScheduler"))
        assertEquals(Looper.getMainLooper().thread.name, main.first)
        assertEquals(CommonEvent.RefreshAccompany, main.second)
        // After unRegister, nothing arrives within 200 ms, even with the main looper idled.
        assertEquals(null, subscriber.events.poll(200, TimeUnit.MILLISECONDS))
    }

    @Test
    fun trackEventIsPostedToTheTrackHost() {
        TrackUtil.trackEvent(BannerTrack("7", "21", bannerId = "3"), TrackType.Banners.type)

        val call = calls.poll(5, TimeUnit.SECONDS)!!
        // The track post reaches the server set in startServer.
        assertEquals("/track/event", call.path)
        assertEquals(Config.TRACK_KEY, call.headers["X-client-track-key"])
        assertTrue(call.body.contains("\"track_type\":\"banners\""))
        assertTrue(call.body.contains("\"bannerId\":\"3\""))
    }

    /**
     * A plain activity placed at the login route, so the test can see which class was started.
     */
    class LoginRouteActivity : Activity()

    /**
     * A GraphQL 401 whose body is HTML, not JSON, must still clear isLogin.
     */
    @Test
    fun graphQLUnauthorizedWithAnHtmlPageStillSignsOut() {
        var isLogin by Preference("isLogin", true)
        isLogin = true
        replies["/graphql"] = 401 to "<html><body>401 Unauthorized</body></html>"

        /**
         * The query's outcome is ignored; only the sign-out is checked.
         */
        runCatching { Rx2Apollo.from(ApolloClientManager.apolloClient.query(GrowthPlanGuidePlan())).blockingFirst() }

        assertFalse(isLogin)
    }
}
