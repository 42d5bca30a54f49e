// Stand-in for the app's REST backend (the real server can't be had here): the endpoints of the
// stand-in server, each computing its answer from the in-memory Store.
package backend

import com.google.gson.JsonObject
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class Endpoints(private val store: Store) {

    /** Add new endpoints here; the auth follows the TokenType header of the app's interface. */
    val routes = listOf(
        Route("POST", "login", Auth.BASIC, ::login),
        Route("POST", "sign-up", Auth.BASIC, ::signUp),
        Route("POST", "refresh-token", Auth.BASIC, ::refreshToken),
        Route("GET", "filters", Auth.BASIC, ::filters),
        Route("GET", "me", Auth.BEARER, ::me),
        Route("PUT", "me/push", Auth.BEARER, ::mePush),
        Route("GET", "models", Auth.BASIC, ::models),
        Route("GET", "me/favourites", Auth.BEARER, ::favourites),
        Route("GET", "me/loved", Auth.BEARER, ::loved),
        Route("GET", "images/{file}", Auth.NONE, ::image)
    )

    private val emailPattern = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")

    // Form: email + password, or fbid, or gtoken; os and token (push id) optional.
    private fun login(call: Call): Reply {
        val email = call.form("email")?.trim()
        val fbid = call.form("fbid")
        val gtoken = call.form("gtoken")
        val account = when {
            email != null -> {
                val password = call.form("password") ?: throw invalidField("password", "The password is required")
                val found = store.byEmail(email)
                    ?: throw ApiError(404, "user_not_found", "No account is registered with the e-mail $email")
                if (found.password == null) {
                    throw ApiError(400, "invalid_credentials", "This account has no password; sign in with Facebook or Google")
                }
                if (found.password != password) throw ApiError(400, "invalid_credentials", "The password is incorrect")
                found
            }
            fbid != null -> store.byFbid(fbid)
                ?: throw ApiError(404, "user_not_found", "No account is linked to this Facebook account")
            gtoken != null -> store.byGtoken(gtoken)
                ?: throw ApiError(404, "user_not_found", "No account is linked to this Google account")
            else -> throw ApiError(
                422, "invalid_request", "Send an e-mail and password, a fbid or a gtoken",
                mapOf("email" to "The e-mail is required")
            )
        }
        call.form("token")?.let { account.pushTokens[it] = call.form("os") ?: "android" }
        return ok(store.issueTokens(account))
    }

    // Form: email + password, or fbid, or gtoken (null ones are not sent).
    private fun signUp(call: Call): Reply {
        val email = call.form("email")?.trim()
        val password = call.form("password")
        val fbid = call.form("fbid")
        val gtoken = call.form("gtoken")
        val fields = LinkedHashMap<String, String>()
        if (email == null && fbid == null && gtoken == null) fields["email"] = "The e-mail is required"
        if (email != null && !emailPattern.matches(email)) fields["email"] = "This is not a valid e-mail address"
        if (fbid == null && gtoken == null) {
            val minLength = store.configInt("min_password_length", 6)
            if (password == null) {
                fields["password"] = "The password is required"
            } else if (password.length < minLength) {
                fields["password"] = "The password needs at least $minLength characters"
            }
        }
        if (fields.isNotEmpty()) throw ApiError(422, "invalid_request", "The sign-up details are not valid", fields)
        if (email != null && store.byEmail(email) != null) {
            throw ApiError(
                409, "email_taken", "An account with the e-mail $email already exists",
                mapOf("email" to "This e-mail is already registered")
            )
        }
        if (fbid != null && store.byFbid(fbid) != null) {
            throw ApiError(409, "account_exists", "This Facebook account is already registered")
        }
        if (gtoken != null && store.byGtoken(gtoken) != null) {
            throw ApiError(409, "account_exists", "This Google account is already registered")
        }
        val account = store.createAccount()
        account.email = email
        account.password = password
        account.fbid = fbid
        account.gtoken = gtoken
        return ok(store.issueTokens(account))
    }

    // Form: refresh_token, grant_type=refresh_token. Answers a bare TokenResponse.
    private fun refreshToken(call: Call): Reply {
        if (call.form("grant_type") != "refresh_token") {
            throw ApiError(400, "unsupported_grant_type", "grant_type must be refresh_token")
        }
        val token = call.form("refresh_token")
            ?: throw ApiError(400, "invalid_request", "refresh_token is required")
        val tokens = store.refresh(token)
            ?: throw ApiError(400, "invalid_grant", "The refresh token is unknown or was already used")
        return json(200, tokens)
    }

    private fun filters(call: Call): Reply = ok(store.filters.deepCopy())

    private fun me(call: Call): Reply {
        val user = call.requireUser()
        if (user.type == null) {
            throw ApiError(403, "invalid_type", "Choose whether you are a model or a member first")
        }
        return ok(userJson(user, call.baseUrl))
    }

    // Form: onesignal_id, user_id (must be the caller's when sent), os.
    private fun mePush(call: Call): Reply {
        val user = call.requireUser()
        val pushId = call.form("onesignal_id") ?: throw invalidField("onesignal_id", "The push id is required")
        val userId = call.form("user_id")
        if (userId != null && userId != user.userId) {
            throw ApiError(403, "invalid_user", "user_id is not the signed-in user")
        }
        val os = call.form("os") ?: "android"
        user.pushTokens[pushId] = os
        return ok(obj("user_id" to user.userId, "onesignal_id" to pushId, "os" to os))
    }

    private fun models(call: Call): Reply {
        val filter = ModelFilter(call, store)
        return ok(page(call, store.models().filter { filter.matches(it) }) { feedModelJson(it, call.baseUrl) })
    }

    // Same filters and paging as models, over the caller's favourites, latest first.
    private fun favourites(call: Call): Reply {
        val user = call.requireUser()
        val filter = ModelFilter(call, store)
        val list = user.favourites.reversed().mapNotNull { store.byUserId(it) }
            .filter { it.type == "model" && filter.matches(it) }
        return ok(page(call, list) { feedModelJson(it, call.baseUrl) })
    }

    // Query: page only; the page size is the server's. Latest loved first.
    private fun loved(call: Call): Reply {
        val user = call.requireUser()
        val list = user.loved.reversed().mapNotNull { store.photo(it) }
        return ok(page(call, list) { (owner, photo) ->
            obj(
                "id" to owner.profileId,
                "image" to imageJson(photo, call.baseUrl),
                "location" to owner.location(),
                "display_name" to owner.displayName,
                "type" to owner.type,
                "user_id" to owner.userId
            )
        })
    }

    private fun image(call: Call): Reply {
        val file = call.pathParams.getValue("file")
        val bytes = file.takeIf { it.matches(Regex("[A-Za-z0-9_-]+\\.png")) }?.let { store.image(it) }
            ?: throw ApiError(404, "not_found", "No image $file")
        return Reply(200, "image/png", bytes)
    }

    /** {"models": [one page], "total": all}; page from 1, limit defaults to the server's page size. */
    private fun <T> page(call: Call, items: List<T>, render: (T) -> JsonObject): JsonObject {
        val page = call.queryInt("page") ?: 1
        if (page < 1) throw invalidField("page", "must be 1 or more")
        val limit = call.queryInt("limit") ?: store.configInt("default_page_size", 10)
        if (limit < 1) throw invalidField("limit", "must be 1 or more")
        val size = minOf(limit, store.configInt("max_page_size", 100))
        val from = ((page - 1).toLong() * size).coerceAtMost(items.size.toLong()).toInt()
        val to = minOf(from + size, items.size)
        return obj("models" to items.subList(from, to).map(render), "total" to items.size)
    }

    private fun imageJson(photo: StoredPhoto, baseUrl: String): JsonObject {
        val size = store.imageSize(photo.file)
        return obj(
            "id" to photo.id,
            "src" to "${baseUrl}images/${photo.file}",
            "width" to size?.first,
            "height" to size?.second,
            "resize_ratio" to 1
        )
    }

    private fun photoJson(photo: StoredPhoto, viewer: Account, baseUrl: String) = obj(
        "id" to photo.id,
        "large" to imageJson(photo, baseUrl),
        "thumb" to imageJson(photo, baseUrl),
        "has_loved" to (photo.id in viewer.loved),
        "total_loves" to store.loveCount(photo.id)
    )

    private fun geoJson(a: Account) = obj(
        "city_name" to a.cityName,
        "country_iso" to a.countryIso,
        "country_name" to a.countryName,
        "county_name" to a.countyName,
        "latitude" to a.latitude,
        "longitude" to a.longitude,
        "state_name" to a.stateName
    )

    /** An entry of ModelFeedResponse.models. */
    private fun feedModelJson(a: Account, baseUrl: String) = obj(
        "avatar" to a.photos.firstOrNull()?.let { imageJson(it, baseUrl) },
        "display_name" to a.displayName,
        "id" to a.profileId,
        "is_facebook_verified" to (a.fbid != null),
        "is_instagram_verified" to (a.instagramUsername != null),
        "is_sms_verified" to a.isSmsVerified,
        "location" to a.location(),
        "user_id" to a.userId,
        "is_premium" to a.isPremium
    )

    /** GET me: common fields plus the Model or Pro fields, all at the top level. */
    private fun userJson(a: Account, baseUrl: String): JsonObject {
        val avatar = a.photos.firstOrNull()
        val json = obj(
            "id" to a.profileId,
            "user_id" to a.userId,
            "type" to a.type,
            "signed_up_as" to a.signedUpAs,
            "is_premium" to a.isPremium,
            "subscription_name" to a.subscriptionName,
            "had_previous_subscription" to a.hadPreviousSubscription,
            "email" to a.email,
            "mobile" to a.mobile,
            "geo" to geoJson(a),
            "location" to a.location(),
            "avatar" to avatar?.let { imageJson(it, baseUrl) },
            "avatar_id" to avatar?.id,
            "has_image" to (avatar != null),
            "has_confirmed_email" to a.hasConfirmedEmail,
            "is_approved" to a.isApproved,
            "is_facebook_verified" to (a.fbid != null),
            "is_instagram_verified" to (a.instagramUsername != null),
            "is_sms_verified" to a.isSmsVerified,
            "instagram_username" to a.instagramUsername,
            "created_at" to a.createdAt
        )
        if (a.type == "model") {
            // Names, not keys, looked up in the filter lists; beauty_height stays the height id.
            val lists = store.filters.getAsJsonObject("models")
            fun nameIn(list: String, id: String?) =
                lists.getAsJsonArray(list).map { it.asJsonObject }.firstOrNull { it.str("id") == id }?.str("name")
            val ethnicity = nameIn("ethnicities", a.ethnicityId)
            val hair = a.hairId?.let { lists.getAsJsonObject("hairs").str(it) }
            val disciplineNames = lists.getAsJsonObject("disciplines")
            listOf(
                "first_name" to a.firstName,
                "last_name" to a.lastName,
                "display_name" to a.displayName,
                "gender" to a.gender,
                "age" to a.age(),
                "about" to a.about,
                "agency_name" to a.agencyName,
                "beauty_height" to a.heightId?.toString(),
                "ethnicity_name" to ethnicity,
                "hair_color" to hair,
                "shoes" to a.shoes?.toString(),
                "disciplines" to a.disciplines.map { disciplineNames.str(it) ?: it },
                "categories" to a.categories.map { nameIn("categories", it) ?: it },
                "languages" to a.languages,
                "photos" to a.photos.map { photoJson(it, a, baseUrl) }
            ).forEach { (name, value) -> if (value != null) json.add(name, toJson(value)) }
        } else {
            listOf(
                "name" to a.name,
                "description" to a.description,
                "website_url" to a.website,
                "is_moderated_to_create_castings" to a.isModeratedToCreateCastings
            ).forEach { (name, value) -> if (value != null) json.add(name, toJson(value)) }
        }
        return json
    }
}

/** The model filters of GET models and GET me/favourites, read from the query. */
class ModelFilter(call: Call, store: Store) {
    private val countryIso = call.query("country_iso")
    private val latitude = call.queryDouble("latitude")
    private val longitude = call.queryDouble("longitude")
    private val radiusKm = call.queryInt("radius") ?: store.configInt("default_radius_km", 50)
    private val gender = call.query("gender")
    private val ageMin = call.queryInt("age-min")
    private val ageMax = call.queryInt("age-max")
    private val disciplines = call.query("disciplines")?.split(';', ',')?.map { it.trim() }?.filter { it.isNotEmpty() }
    private val ethnicityIds = call.query("ethnicity_id")?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }
    private val hairIds = call.query("hair_id")?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }
    private val heightRange = range(call.queryInt("height-min"), call.queryInt("height-max"))
    private val shoesRange = range(call.queryInt("shoes-min"), call.queryInt("shoes-max"))
    private val ageRange = range(ageMin, ageMax)

    init {
        if ((latitude == null) != (longitude == null)) {
            throw invalidField(if (latitude == null) "latitude" else "longitude", "latitude and longitude go together")
        }
    }

    fun matches(a: Account): Boolean {
        if (countryIso != null && !countryIso.equals(a.countryIso, ignoreCase = true)) return false
        if (latitude != null && longitude != null) {
            val lat = a.latitude ?: return false
            val lon = a.longitude ?: return false
            if (distanceKm(latitude, longitude, lat, lon) > radiusKm) return false
        }
        if (gender != null && gender != a.gender) return false
        if (ageRange != null && (a.age() ?: return false) !in ageRange) return false
        if (!disciplines.isNullOrEmpty() && a.disciplines.none { it in disciplines }) return false
        if (!ethnicityIds.isNullOrEmpty() && a.ethnicityId !in ethnicityIds) return false
        if (!hairIds.isNullOrEmpty() && a.hairId !in hairIds) return false
        if (heightRange != null && (a.heightId ?: return false) !in heightRange) return false
        if (shoesRange != null && (a.shoes ?: return false) !in shoesRange) return false
        return true
    }

    /** min..max with either end open; the ends are swapped when sent the wrong way round. */
    private fun range(min: Int?, max: Int?): IntRange? {
        if (min == null && max == null) return null
        val low = min ?: Int.MIN_VALUE
        val high = max ?: Int.MAX_VALUE
        return if (low <= high) low..high else high..low
    }

    private fun distanceKm(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        val h = sin(dLat / 2).pow(2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2).pow(2)
        return 2 * 6371.0 * asin(sqrt(h))
    }
}
