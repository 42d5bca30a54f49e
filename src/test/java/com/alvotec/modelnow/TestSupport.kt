package com.alvotec.modelnow

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.alvotec.modelnow.view.main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonElement
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.tapadoo.alerter.Alerter
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alvotec.modelnow.core.preference.Preference
import com.alvotec.modelnow.models.NetResult
import com.alvotec.modelnow.models.network.responses.TokenResponse
import com.alvotec.modelnow.models.network.responses.toTokenPo
import com.alvotec.modelnow.viewModel.repositories.UserRepository
import com.alvotec.modelnow.viewModel.viewModels.MainViewModel
import com.google.gson.Gson
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.time.Duration
import org.koin.core.context.GlobalContext
import backend.BackendServer
import com.alvotec.modelnow.core.network.Network
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.Credentials
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale

/**
 * Robolectric's Geocoder finds no place by name; this one knows the cities the tests type, found by
 * the name before the first comma.
 */
@Implements(Geocoder::class)
class CityGeocoder {
    @Implementation
    fun getFromLocationName(locationName: String, maxResults: Int): List<Address> =
        CITIES.filter { it.locality.equals(locationName.substringBefore(',').trim(), ignoreCase = true) }.take(maxResults)

    companion object {
        private fun city(name: String, iso: String?, country: String, lat: Double, lng: Double) =
            Address(Locale.UK).apply { locality = name; countryCode = iso; countryName = country; latitude = lat; longitude = lng }

        val CITIES = listOf(
            city("London", "GB", "United Kingdom", 51.5074, -0.1278),
            city("Paris", "FR", "France", 48.8566, 2.3522),
            // Answered without a country code
            city("Gibraltar", null, "Gibraltar", 36.1408, -5.3536)
        )
    }
}

/** Starts the backend stand-in on loopback and points the app at it. */
fun startBackend(): BackendServer = BackendServer().also {
    System.setProperty(Network.BASE_URL_PROPERTY, it.start())
}

/** Logs in straight against the backend, as another device would; returns its token answer. */
fun BackendServer.login(email: String, password: String = "password1"): JsonObject {
    val request = Request.Builder().url(baseUrl + "login")
        .header("Authorization", Credentials.basic("CLIENT_ID_PLACEHOLDER", "CLIENT_SECRET_PLACEHOLDER"))
        .post(FormBody.Builder().add("email", email).add("password", password).build())
        .build()
    OkHttpClient().newCall(request).execute().use {
        return JsonParser.parseString(it.body!!.string()).asJsonObject.getAsJsonObject("data")
    }
}

/** Calls the backend as this user, from another device; returns the answer's data. */
fun BackendServer.call(email: String, method: String, path: String, vararg form: Pair<String, String>): JsonElement {
    val body = form.fold(FormBody.Builder()) { body, (k, v) -> body.add(k, v) }.build().takeIf { method != "GET" }
    val token = login(email).get("access_token").asString
    val request = Request.Builder().url(baseUrl + path).header("Authorization", "Bearer $token").method(method, body).build()
    OkHttpClient().newCall(request).execute().use {
        val json = JsonParser.parseString(it.body!!.string()).asJsonObject
        check(it.isSuccessful) { json.toString() }
        return json.get("data")
    }
}

/** Opens a tab of the bottom bar and waits for its first screen. */
fun MainActivity.selectTab(id: Int, destination: Int) {
    findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = id
    awaitDestination(destination)
}

/** A view of the screen shown now. */
fun <T : View> MainActivity.view(id: Int): T = shownFragment().requireView().findViewById(id)

/** The text of a text view of the screen shown now. */
fun MainActivity.text(id: Int): String = view<TextView>(id).text.toString()

/** The texts of the text views in this view, in layout order. */
fun View.texts(): List<String> = when (this) {
    is TextView -> listOf(text.toString())
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/** Lets the app's clock and main looper run until the condition holds, while network calls go on. */
fun waitUntil(timeoutMs: Long = 15_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(10)
    }
}

/** A user's tap: some time passes first, as the app's debounced buttons expect. */
fun View.tap() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    check(performClick()) { "nothing handled the tap" }
    shadowOf(Looper.getMainLooper()).idle()
}

fun <T> LiveData<T>.await(): T {
    waitUntil { value != null }
    return value!!
}

/** MainActivity as the launcher starts it, created but not yet past onCreate's posted work. */
fun launchMainActivity(): ActivityController<MainActivity> {
    val context = ApplicationProvider.getApplicationContext<Context>()
    val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
    return Robolectric.buildActivity(MainActivity::class.java, intent)
}

/** The texts of the text views below this view that show on screen, in layout order. */
fun View.visibleTexts(): List<String> = when {
    !isShown || !getGlobalVisibleRect(Rect()) -> emptyList()
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).visibleTexts() }
    this is TextView -> listOfNotNull(text?.toString()?.takeIf { it.isNotBlank() })
    else -> emptyList()
}

/** Leaves the app signed in as a returning user: tokens and user data stored, as after a login. */
fun BackendServer.signIn(email: String) {
    val koin = GlobalContext.get()
    koin.get<Preference>().tokens = Gson().fromJson(login(email), TokenResponse::class.java).toTokenPo()
    val userRepository = koin.get<UserRepository>()
    val user = runBlocking { userRepository.fetchUserData().first() }
    userRepository.saveUserInPreference((user as NetResult.Success).data!!)
}

/** Creates, starts and shows the activity, then waits for the splash to be released. */
fun ActivityController<MainActivity>.started(): MainActivity {
    setup()
    val viewModel = ViewModelProvider(get())[MainViewModel::class.java]
    waitUntil { viewModel.initialFetchFinished.value != null }
    return get()
}

/** Waits until the list shows at least this many items, laying it out as a screen would. */
fun RecyclerView.awaitItems(count: Int): RecyclerView {
    waitUntil {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        (adapter?.itemCount ?: 0) >= count
    }
    return this
}

/** The screen the navigation host shows now, once its pending transactions ran. */
fun MainActivity.shownFragment(): Fragment {
    val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
    host.childFragmentManager.executePendingTransactions()
    return host.childFragmentManager.primaryNavigationFragment!!
}

/** Types into a text field of the shown screen. */
fun MainActivity.type(id: Int, text: String) {
    shownFragment().requireView().findViewById<TextView>(id).text = text
    shadowOf(Looper.getMainLooper()).idle()
}

/** Taps a view of the shown screen. */
fun MainActivity.tapOn(id: Int) = shownFragment().requireView().findViewById<View>(id).tap()

/** Waits until the navigation host shows this destination. */
fun MainActivity.awaitDestination(id: Int) {
    val navController = findNavController(R.id.nav_host_fragment)
    waitUntil { navController.currentDestination?.id == id }
}

/** The text of the alert at the top of the screen, once one shows. */
fun awaitAlert(): String {
    waitUntil { Alerter.current != null }
    return Alerter.current!!.let { "${it.titleView.text}: ${it.textView.text}" }
}
