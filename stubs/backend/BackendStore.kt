// Stand-in for the app's REST backend (the real server can't be had here): the in-memory state of
// the stand-in server (accounts, photos, tokens), seeded from backend-data.json on the class path.
package backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.Period
import java.time.format.DateTimeFormatter
import java.util.UUID

val DATE_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

fun now(): String = LocalDateTime.now().format(DATE_TIME)

/** A photo of an account; the file is a name under images/, expanded to a URL when served. */
class StoredPhoto(val id: String, val file: String)

class Account(val userId: String, val profileId: String, val createdAt: String) {
    var email: String? = null
    var password: String? = null
    var fbid: String? = null
    var gtoken: String? = null

    /** "model", "pro_member", or null until the user picks one. */
    var type: String? = null
    /** Sub-type key from filters users.types, e.g. "aspiring_model" or "photographer". */
    var signedUpAs: String? = null
    var isPremium = false
    var subscriptionName: String? = null
    var hadPreviousSubscription = false
    var isApproved = false
    var hasConfirmedEmail = false
    var isModeratedToCreateCastings = false
    var isSmsVerified = false

    var firstName: String? = null
    var lastName: String? = null
    var displayName: String? = null
    var name: String? = null
    var description: String? = null
    var website: String? = null
    var mobile: String? = null
    var about: String? = null
    var agencyName: String? = null
    var instagramUsername: String? = null
    var gender: String? = null
    /** yyyy-MM-dd */
    var dateOfBirth: String? = null
    var ethnicityId: String? = null
    var heightId: Int? = null
    var hairId: String? = null
    var shoes: Int? = null
    var disciplines: List<String> = emptyList()
    var categories: List<String> = emptyList()
    var languages: List<String> = emptyList()

    var countryIso: String? = null
    var countryName: String? = null
    var cityName: String? = null
    var stateName: String? = null
    var countyName: String? = null
    var latitude: Double? = null
    var longitude: Double? = null

    val photos = mutableListOf<StoredPhoto>()
    /** User ids of favourite models, oldest first. */
    val favourites = mutableListOf<String>()
    /** Ids of loved photos, oldest first. */
    val loved = mutableListOf<String>()
    /** Push id -> os. */
    val pushTokens = LinkedHashMap<String, String>()

    fun age(): Int? = dateOfBirth?.let {
        runCatching { Period.between(LocalDate.parse(it), LocalDate.now()).years }.getOrNull()
    }

    fun location(): String = listOfNotNull(cityName, countryName).joinToString(", ")
}

class Store(data: JsonObject) {
    private class Session(val userId: String, val expiresAt: Long)
    private class Grant(val userId: String, val accessToken: String)

    val config: JsonObject = data.getAsJsonObject("config")
    val filters: JsonObject = data.getAsJsonObject("filters")
    val accounts = mutableListOf<Account>()

    private val accessTokens = HashMap<String, Session>()
    private val refreshTokens = HashMap<String, Grant>()
    private val images = HashMap<String, ByteArray?>()
    private var nextId = 1000

    init {
        data.getAsJsonArray("accounts").forEach { accounts.add(readAccount(it.asJsonObject)) }
    }

    fun configInt(name: String, default: Int): Int = config.str(name)?.toIntOrNull() ?: default

    fun configStr(name: String): String? = config.str(name)

    fun byEmail(email: String) = accounts.firstOrNull { it.email.equals(email, ignoreCase = true) }

    fun byFbid(fbid: String) = accounts.firstOrNull { it.fbid == fbid }

    fun byGtoken(gtoken: String) = accounts.firstOrNull { it.gtoken == gtoken }

    fun byUserId(userId: String) = accounts.firstOrNull { it.userId == userId }

    /** Models, newest account first. */
    fun models(): List<Account> =
        accounts.filter { it.type == "model" }.sortedWith(compareByDescending<Account> { it.createdAt }.thenBy { it.profileId })

    fun photo(photoId: String): Pair<Account, StoredPhoto>? {
        for (account in accounts) {
            account.photos.firstOrNull { it.id == photoId }?.let { return account to it }
        }
        return null
    }

    fun loveCount(photoId: String) = accounts.count { photoId in it.loved }

    fun createAccount(): Account {
        val id = nextId++
        return Account("u$id", "p$id", now()).also { accounts.add(it) }
    }

    /** Issues a new access and refresh token pair for the account, as a TokenResponse. */
    fun issueTokens(account: Account): JsonObject {
        val lifetime = configInt("access_token_lifetime_seconds", 3600)
        val access = UUID.randomUUID().toString()
        val refresh = UUID.randomUUID().toString()
        accessTokens[access] = Session(account.userId, System.currentTimeMillis() + lifetime * 1000L)
        refreshTokens[refresh] = Grant(account.userId, access)
        return obj(
            "access_token" to access,
            "expires_in" to lifetime,
            "refresh_token" to refresh,
            "token_type" to "Bearer"
        )
    }

    /** The account of a live access token, or null when it is unknown or expired. */
    fun userForAccessToken(token: String): Account? {
        val session = accessTokens[token] ?: return null
        if (System.currentTimeMillis() >= session.expiresAt) {
            accessTokens.remove(token)
            return null
        }
        return byUserId(session.userId)
    }

    /**
     * Rotates both tokens: the refresh token is used up and its access token stops working. Null
     * when the refresh token is unknown or already used.
     */
    fun refresh(refreshToken: String): JsonObject? {
        val grant = refreshTokens.remove(refreshToken) ?: return null
        accessTokens.remove(grant.accessToken)
        val account = byUserId(grant.userId) ?: return null
        return issueTokens(account)
    }

    /** A PNG under /backend/images/ on the class path, or null. */
    fun image(file: String): ByteArray? = images.getOrPut(file) {
        Store::class.java.getResourceAsStream("/backend/images/$file")?.use { it.readBytes() }
    }

    /** Width and height read from the PNG header, or null when the file is missing. */
    fun imageSize(file: String): Pair<Int, Int>? {
        val bytes = image(file) ?: return null
        if (bytes.size < 24) return null
        fun int(at: Int) = (0 until 4).fold(0) { acc, i -> (acc shl 8) or (bytes[at + i].toInt() and 0xff) }
        return int(16) to int(20)
    }

    private fun readAccount(o: JsonObject): Account {
        val a = Account(o.str("user_id")!!, o.str("id")!!, o.str("created_at") ?: now())
        a.email = o.str("email")
        a.password = o.str("password")
        a.fbid = o.str("fbid")
        a.gtoken = o.str("gtoken")
        a.type = o.str("type")
        a.signedUpAs = o.str("signed_up_as")
        a.isApproved = o.bool("is_approved")
        a.hasConfirmedEmail = o.bool("has_confirmed_email")
        a.isModeratedToCreateCastings = o.bool("is_moderated_to_create_castings")
        a.isSmsVerified = o.bool("is_sms_verified")
        a.firstName = o.str("first_name")
        a.lastName = o.str("last_name")
        a.displayName = o.str("display_name")
        a.name = o.str("name")
        a.description = o.str("description")
        a.website = o.str("website")
        a.mobile = o.str("mobile")
        a.about = o.str("about")
        a.agencyName = o.str("agency_name")
        a.instagramUsername = o.str("instagram_username")
        a.gender = o.str("gender")
        a.dateOfBirth = o.str("date_of_birth")
        a.ethnicityId = o.str("ethnicity_id")
        a.heightId = o.str("height_id")?.toInt()
        a.hairId = o.str("hair_id")
        a.shoes = o.str("shoes")?.toInt()
        a.disciplines = o.strings("disciplines")
        a.categories = o.strings("categories")
        a.languages = o.strings("languages")
        o.getAsJsonObject("geo")?.let { geo ->
            a.countryIso = geo.str("country_iso")
            a.countryName = geo.str("country_name")
            a.cityName = geo.str("city_name")
            a.stateName = geo.str("state_name")
            a.countyName = geo.str("county_name")
            a.latitude = geo.str("latitude")?.toDouble()
            a.longitude = geo.str("longitude")?.toDouble()
        }
        // Photo ids are "<profile id>-<n>", n counting from 1.
        o.strings("photos").forEachIndexed { i, file -> a.photos.add(StoredPhoto("${a.profileId}-${i + 1}", file)) }
        a.favourites.addAll(o.strings("favourites"))
        a.loved.addAll(o.strings("loved"))
        return a
    }

    companion object {
        fun load(resource: String = "/backend/backend-data.json"): Store {
            val text = Store::class.java.getResourceAsStream(resource)?.use { it.readBytes().toString(Charsets.UTF_8) }
                ?: error("$resource is not on the class path")
            return Store(JsonParser.parseString(text).asJsonObject)
        }
    }
}

fun JsonObject.str(name: String): String? = get(name)?.takeIf { it.isJsonPrimitive }?.asString

fun JsonObject.bool(name: String): Boolean = get(name)?.takeIf { it.isJsonPrimitive }?.asBoolean ?: false

fun JsonObject.strings(name: String): List<String> =
    get(name)?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString } ?: emptyList()
