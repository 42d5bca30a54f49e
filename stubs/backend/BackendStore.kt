// Stand-in for the app's REST backend (the real server can't be had here): the in-memory state of
// the stand-in server (accounts, photos, tokens, uploads, castings, alerts, threads), seeded from
// backend-data.json on the class path.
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

/** An image id handed out by POST me/auth-upload; its bytes arrive later through PUT storage/... */
class Upload(
    val id: String,
    val owner: Account,
    val bucket: String,
    val path: String,
    val file: String,
    val width: Int,
    val height: Int,
    val contentType: String
) {
    var received = false

    fun photo() = StoredPhoto(id, file)
}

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
    /** Models only: castings they may still apply to; null is unlimited. */
    var castingsLeft: Int? = null
    var isApproved = false
    var hasConfirmedEmail = false
    var isModeratedToCreateCastings = false
    var isSmsVerified = false
    var termsAcceptedAt: String? = null
    var notificationsAccount = false
    var notificationsOffers = false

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

    /** Set by PUT me/avatar; until then a model's first photo stands for it. */
    var avatar: StoredPhoto? = null
    var avatarX: Int? = null
    var avatarY: Int? = null
    var avatarUpdatedAt: String? = null

    val photos = mutableListOf<StoredPhoto>()
    /** User ids of favourite models, oldest first. */
    val favourites = mutableListOf<String>()
    /** Ids of loved photos, oldest first. */
    val loved = mutableListOf<String>()
    /** Ids of photos loved or passed over, so GET images offers others. */
    val rated = mutableSetOf<String>()
    /** Push id -> os. */
    val pushTokens = LinkedHashMap<String, String>()

    fun isModel() = type == "model"

    fun avatarPhoto(): StoredPhoto? = avatar ?: photos.firstOrNull()

    /** A model's display name, a professional's name. */
    fun shownName(): String? =
        if (isModel()) displayName ?: listOfNotNull(firstName, lastName).joinToString(" ").ifEmpty { null } else name

    fun age(): Int? = dateOfBirth?.let {
        runCatching { Period.between(LocalDate.parse(it), LocalDate.now()).years }.getOrNull()
    }

    fun location(): String = listOfNotNull(cityName, countryName).joinToString(", ")
}

const val NEW = "new"
const val CONFIRMED = "confirmed"
const val DISCARDED = "discarded"

/** A model's application to a casting; status is NEW, CONFIRMED (approved) or DISCARDED. */
class Application(val model: Account, val images: List<StoredPhoto>, val createdAt: String) {
    var status = NEW
}

class Casting(val id: String, val creator: Account, val createdAt: String) {
    var title = ""
    var description = ""
    var countryIso: String? = null
    var countryName: String? = null
    var cityName: String? = null
    var stateName: String? = null
    var countyName: String? = null
    /** Continent iso of a continent-wide casting, "WO" for worldwide; null for a country. */
    var continent: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    /** yyyy-MM-dd HH:mm:ss */
    var applicationEndsAt = ""
    var paymentType: String? = null
    var paymentDescription: String? = null
    var jobType: String? = null
    var isFeatured = false
    var isOnline = false
    var isApproved = true
    val images = mutableListOf<StoredPhoto>()

    // Preferences: gender keys, age and height-id ranges, ethnicity ids; empty / null is any.
    var genders: List<String> = emptyList()
    var ageMin: Int? = null
    var ageMax: Int? = null
    var heightMin: Int? = null
    var heightMax: Int? = null
    var ethnicities: List<String> = emptyList()

    /** By the model's user id, in the order they applied. */
    val applications = LinkedHashMap<String, Application>()
    /** User ids of invited models. */
    val invited = mutableSetOf<String>()

    fun isOpen() = applicationEndsAt >= now()
}

class Alert(
    val id: String,
    val recipient: Account,
    val sender: Account,
    val type: String,
    val casting: Casting?,
    val title: String,
    val createdAt: String
) {
    var isRead = false
}

class Message(val sender: Account, val body: String, val casting: Casting?, val createdAt: String)

/** A conversation of two users; seen counts the messages each user has read. */
class ChatThread(val id: String, val first: Account, val second: Account) {
    val messages = mutableListOf<Message>()
    val seen = HashMap<String, Int>()

    fun has(user: Account) = first === user || second === user

    fun other(user: Account) = if (first === user) second else first
}

class Flag(val itemId: String, val itemType: String, val reporter: Account?, val createdAt: String)

class Store(data: JsonObject) {
    private class Session(val userId: String, val expiresAt: Long)
    private class Grant(val userId: String, val accessToken: String)

    val config: JsonObject = data.getAsJsonObject("config")
    val filters: JsonObject = data.getAsJsonObject("filters")
    val content: JsonObject = data.getAsJsonObject("content")
    val subscriptions: JsonObject = data.getAsJsonObject("subscriptions")
    /** Continent iso -> name, for the location of continent-wide castings. */
    val continents: JsonObject = data.getAsJsonObject("continents")
    val accounts = mutableListOf<Account>()
    /** Oldest first. */
    val castings = mutableListOf<Casting>()
    /** Oldest first. */
    val alerts = mutableListOf<Alert>()
    /** Least recently active first. */
    val threads = mutableListOf<ChatThread>()
    val flags = mutableListOf<Flag>()
    /** E-mails a password reset was sent to, oldest first. */
    val passwordResets = mutableListOf<String>()

    private val accessTokens = HashMap<String, Session>()
    private val refreshTokens = HashMap<String, Grant>()
    private val images = HashMap<String, ByteArray?>()
    private val uploads = HashMap<String, Upload>()
    /** Purchase token -> user id it was registered for. */
    private val purchases = HashMap<String, String>()
    private var nextId = 1000

    init {
        data.getAsJsonArray("accounts").forEach { accounts.add(readAccount(it.asJsonObject)) }
        data.getAsJsonArray("castings")?.forEach { readCasting(it.asJsonObject) }
        data.getAsJsonArray("threads")?.forEach { readThread(it.asJsonObject) }
    }

    fun configInt(name: String, default: Int): Int = config.str(name)?.toIntOrNull() ?: default

    fun configStr(name: String): String? = config.str(name)

    fun byEmail(email: String) = accounts.firstOrNull { it.email.equals(email, ignoreCase = true) }

    fun byFbid(fbid: String) = accounts.firstOrNull { it.fbid == fbid }

    fun byGtoken(gtoken: String) = accounts.firstOrNull { it.gtoken == gtoken }

    fun byUserId(userId: String) = accounts.firstOrNull { it.userId == userId }

    /** A model by its profile id or, failing that, its user id. */
    fun model(id: String): Account? =
        accounts.firstOrNull { it.isModel() && it.profileId == id } ?: accounts.firstOrNull { it.isModel() && it.userId == id }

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

    fun newId(prefix: String) = "$prefix${nextId++}"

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

    /** Log out: the account's refresh token and its access token stop working. False when unknown. */
    fun revoke(refreshToken: String, account: Account): Boolean {
        val grant = refreshTokens[refreshToken]?.takeIf { it.userId == account.userId } ?: return false
        refreshTokens.remove(refreshToken)
        accessTokens.remove(grant.accessToken)
        return true
    }

    /** A seed PNG under /backend/images/ on the class path, or an uploaded image; null if neither. */
    fun image(file: String): ByteArray? = images.getOrPut(file) {
        Store::class.java.getResourceAsStream("/backend/images/$file")?.use { it.readBytes() }
    }

    /** Width and height: an upload's declared size, else read from the PNG header. */
    fun imageSize(file: String): Pair<Int, Int>? {
        uploads.values.firstOrNull { it.file == file }?.let { return it.width to it.height }
        val bytes = image(file) ?: return null
        if (bytes.size < 24 || bytes[1] != 'P'.code.toByte()) return null
        fun int(at: Int) = (0 until 4).fold(0) { acc, i -> (acc shl 8) or (bytes[at + i].toInt() and 0xff) }
        return int(16) to int(20)
    }

    /** Told by the bytes' signature where it is a known image format, else as declared. */
    fun imageContentType(file: String, bytes: ByteArray): String {
        fun starts(vararg b: Int) = bytes.size >= b.size && b.indices.all { bytes[it] == b[it].toByte() }
        return when {
            starts(0x89, 0x50, 0x4e, 0x47) -> "image/png"
            starts(0xff, 0xd8) -> "image/jpeg"
            starts(0x47, 0x49, 0x46) -> "image/gif"
            starts(0x52, 0x49, 0x46, 0x46) -> "image/webp"
            else -> uploads.values.firstOrNull { it.file == file }?.contentType ?: "application/octet-stream"
        }
    }

    /** Reserves an image id and a storage path for an upload of the owner's. */
    fun reserveUpload(owner: Account, width: Int, height: Int, contentType: String): Upload {
        val id = newId("img")
        val extension = contentType.substringAfter('/', "bin").substringBefore(';').replace("jpeg", "jpg")
        val file = "$id.$extension"
        val bucket = configStr("storage_bucket") ?: "modelnow-stand-in"
        val upload = Upload(id, owner, bucket, "users/${owner.userId}/$file", file, width, height, contentType)
        uploads[id] = upload
        return upload
    }

    /** Stores the bytes of a reserved upload; null when bucket and path name none. */
    fun receiveUpload(bucket: String, path: String, bytes: ByteArray): Upload? {
        val upload = uploads.values.firstOrNull { it.bucket == bucket && it.path == path } ?: return null
        images[upload.file] = bytes
        upload.received = true
        return upload
    }

    /** An upload of the owner's whose bytes have arrived, as a photo; null otherwise. */
    fun uploadedImage(owner: Account, imageId: String): StoredPhoto? =
        uploads[imageId]?.takeIf { it.owner === owner && it.received }?.photo()

    fun casting(id: String) = castings.firstOrNull { it.id == id }

    fun addAlert(recipient: Account, sender: Account, type: String, casting: Casting?, title: String, createdAt: String = now()) {
        alerts.add(Alert(newId(""), recipient, sender, type, casting, title, createdAt))
    }

    /**
     * A model applies: uses up one of its castings unless unlimited, and alerts the creator
     * ("confirmed" when the model was invited, else "applied"). Checks are the caller's.
     */
    fun apply(casting: Casting, model: Account, images: List<StoredPhoto>, createdAt: String = now()): Application {
        val application = Application(model, images, createdAt)
        casting.applications[model.userId] = application
        model.castingsLeft = model.castingsLeft?.let { it - 1 }
        val invited = model.userId in casting.invited
        addAlert(
            casting.creator, model, if (invited) "confirmed" else "applied", casting,
            if (invited) "${model.shownName()} accepted your invitation to ${casting.title}"
            else "${model.shownName()} applied to ${casting.title}",
            createdAt
        )
        return application
    }

    fun invite(casting: Casting, model: Account, createdAt: String = now()) {
        casting.invited.add(model.userId)
        addAlert(model, casting.creator, "invite", casting, "${casting.creator.shownName()} invited you to ${casting.title}", createdAt)
    }

    /**
     * Approves (CONFIRMED) or declines (DISCARDED) an application. An approval alerts the model; the
     * app has no alert type for a decline, so none is raised.
     */
    fun setStatus(casting: Casting, application: Application, status: String, createdAt: String = now()) {
        if (application.status == status) return
        application.status = status
        if (status == CONFIRMED) {
            addAlert(application.model, casting.creator, "accepted", casting, "You were approved for ${casting.title}", createdAt)
        }
    }

    /** The thread of two users; created when missing and create is set. */
    fun thread(a: Account, b: Account, create: Boolean): ChatThread? =
        threads.firstOrNull { it.has(a) && it.has(b) }
            ?: if (create) ChatThread(newId("t"), a, b).also { threads.add(it) } else null

    /** Adds a message; the thread becomes the most recent, and the sender has seen all of it. */
    fun post(thread: ChatThread, sender: Account, body: String, casting: Casting?, createdAt: String = now()) {
        thread.messages.add(Message(sender, body, casting, createdAt))
        thread.seen[sender.userId] = thread.messages.size
        threads.remove(thread)
        threads.add(thread)
    }

    fun unreadMessages(user: Account): Int = threads.filter { it.has(user) }.sumOf { thread ->
        thread.messages.drop(thread.seen[user.userId] ?: 0).count { it.sender !== user }
    }

    /**
     * Registers a Play purchase from its receipt (the purchase's original JSON): the product's
     * plan of the data file's subscriptions for the account's type sets the subscription name,
     * the premium flag and, for models, the castings left (null, unlimited, when the plan has
     * none). Returns the plan name.
     */
    fun registerPurchase(account: Account, receiptData: String): String {
        val receipt = runCatching { JsonParser.parseString(receiptData).asJsonObject }.getOrNull()
            ?: throw invalidField("receipt_data", "The receipt is not a Play purchase")
        val productId = receipt.str("productId") ?: receipt.getAsJsonArray("productIds")?.firstOrNull()?.asString
            ?: throw invalidField("receipt_data", "The receipt names no product")
        val state = receipt.str("purchaseState")
        if (state != null && state != "0") {
            throw ApiError(409, "purchase_not_completed", "The purchase is not completed yet")
        }
        val type = account.type ?: throw ApiError(403, "invalid_type", "Choose whether you are a model or a member first")
        val plan = subscriptions.getAsJsonObject(type)?.getAsJsonObject(productId)
            ?: throw ApiError(422, "invalid_product", "The product $productId is not a plan for your account type")
        val token = receipt.str("purchaseToken")
        if (token != null) {
            val owner = purchases[token]
            if (owner != null && owner != account.userId) {
                throw ApiError(409, "purchase_in_use", "This purchase is registered to another account")
            }
            purchases[token] = account.userId
        }
        val name = plan.str("name")!!
        if (account.subscriptionName != null && account.subscriptionName != name) account.hadPreviousSubscription = true
        account.subscriptionName = name
        account.isPremium = true
        if (account.isModel()) account.castingsLeft = plan.str("castings_left")?.toInt()
        return name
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
        o.str("avatar")?.let { a.avatar = StoredPhoto("${a.profileId}-avatar", it) }
        a.favourites.addAll(o.strings("favourites"))
        a.loved.addAll(o.strings("loved"))
        a.rated.addAll(a.loved)
        if (a.isModel()) a.castingsLeft = o.str("castings_left")?.toInt() ?: configInt("free_castings_left", 1)
        return a
    }

    /** A seed casting; its applications and invitations raise the same alerts as live ones. */
    private fun readCasting(o: JsonObject) {
        val createdAt = o.str("created_at") ?: now()
        val c = Casting(o.str("id")!!, byUserId(o.str("creator")!!)!!, createdAt)
        c.title = o.str("title")!!
        c.description = o.str("description")!!
        o.getAsJsonObject("geo")?.let { geo ->
            c.countryIso = geo.str("country_iso")
            c.countryName = geo.str("country_name")
            c.cityName = geo.str("city_name")
            c.stateName = geo.str("state_name")
            c.countyName = geo.str("county_name")
            c.latitude = geo.str("latitude")?.toDouble()
            c.longitude = geo.str("longitude")?.toDouble()
        }
        c.continent = o.str("continent")
        c.applicationEndsAt = LocalDate.now().plusDays(o.str("ends_in_days")!!.toLong()).atTime(23, 59, 59).format(DATE_TIME)
        c.paymentType = o.str("payment_type")
        c.paymentDescription = o.str("payment_description")
        c.jobType = o.str("job_type")
        c.isFeatured = o.bool("is_featured")
        c.isOnline = o.bool("is_online")
        o.strings("images").forEachIndexed { i, file -> c.images.add(StoredPhoto("${c.id}-${i + 1}", file)) }
        o.getAsJsonObject("preferences")?.let { p ->
            c.genders = p.strings("genders")
            c.ageMin = p.str("age_min")?.toInt()
            c.ageMax = p.str("age_max")?.toInt()
            c.heightMin = p.str("height_min")?.toInt()
            c.heightMax = p.str("height_max")?.toInt()
            c.ethnicities = p.strings("ethnicities")
        }
        castings.add(c)
        o.strings("invited").forEach { invite(c, byUserId(it)!!, createdAt) }
        o.getAsJsonArray("applicants")?.forEach { entry ->
            val e = entry.asJsonObject
            val model = byUserId(e.str("model")!!)!!
            val images = e.strings("images").map { id -> model.photos.first { it.id == id } }
            val application = Application(model, images, createdAt)
            c.applications[model.userId] = application
            val invited = model.userId in c.invited
            addAlert(
                c.creator, model, if (invited) "confirmed" else "applied", c,
                "${model.shownName()} applied to ${c.title}", createdAt
            )
            e.str("status")?.let { setStatus(c, application, it, createdAt) }
        }
    }

    private fun readThread(o: JsonObject) {
        val (a, b) = o.strings("users").map { byUserId(it)!! }
        val thread = thread(a, b, create = true)!!
        o.getAsJsonArray("messages").forEach { entry ->
            val m = entry.asJsonObject
            post(thread, byUserId(m.str("from")!!)!!, m.str("body")!!, m.str("casting")?.let { casting(it) }, m.str("created_at") ?: now())
        }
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
