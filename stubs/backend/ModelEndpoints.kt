// Stand-in for the app's REST backend (the real server can't be had here): the models endpoints —
// feed, favourites, loved photos, model details, photos to rate, love, report.
package backend

import com.google.gson.JsonParser
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class ModelEndpoints(private val store: Store, private val views: Views) {

    val routes = listOf(
        Route("GET", "models", Auth.BASIC, ::models),
        Route("GET", "model/{modelId}", Auth.MIXED, ::modelDetails),
        Route("GET", "images", Auth.MIXED, ::rateImages),
        Route("POST", "love", Auth.MIXED, ::love),
        Route("POST", "flag", Auth.BASIC, ::flag),
        Route("GET", "me/favourites", Auth.BEARER, ::favourites),
        Route("POST", "me/favourite", Auth.BEARER, ::addFavourites),
        Route("DELETE", "me/favourite", Auth.BEARER, ::removeFavourites),
        Route("GET", "me/loved", Auth.BEARER, ::loved)
    )

    private fun models(call: Call): Reply {
        val filter = ModelFilter(call, store)
        return ok(views.page(call, "models", store.models().filter { filter.matches(it) }) { views.feedModelJson(it, call.baseUrl) })
    }

    // Same filters and paging as models, over the caller's favourites, latest first.
    private fun favourites(call: Call): Reply {
        val user = call.requireUser()
        val filter = ModelFilter(call, store)
        val list = user.favourites.reversed().mapNotNull { store.byUserId(it) }
            .filter { it.type == "model" && filter.matches(it) }
        return ok(views.page(call, "models", list) { views.feedModelJson(it, call.baseUrl) })
    }

    // Query: page only; the page size is the server's. Latest loved first.
    private fun loved(call: Call): Reply {
        val user = call.requireUser()
        val list = user.loved.reversed().mapNotNull { store.photo(it) }
        return ok(views.page(call, "models", list) { (owner, photo) ->
            obj(
                "id" to owner.profileId,
                "image" to views.imageJson(photo, call.baseUrl),
                "location" to owner.location(),
                "display_name" to owner.displayName,
                "type" to owner.type,
                "user_id" to owner.userId
            )
        })
    }

    // Path: a model's profile id (its user id is taken too). Signed in, the caller's favourite and loves show.
    private fun modelDetails(call: Call): Reply {
        val id = call.pathParams.getValue("modelId")
        val model = store.model(id) ?: throw ApiError(404, "not_found", "There is no model $id")
        return ok(views.modelDetailsJson(model, call.user, call.baseUrl))
    }

    /**
     * GET images: photos to rate, one card per model (the first of its photos the caller has not
     * loved or passed over yet), the caller's own left out; the filters of GET models; page only.
     */
    private fun rateImages(call: Call): Reply {
        val user = call.user
        val filter = ModelFilter(call, store)
        val cards = store.models().filter { it !== user && filter.matches(it) }.mapNotNull { model ->
            model.photos.firstOrNull { user == null || it.id !in user.rated }?.let { model to it }
        }
        val page = views.page(call, "images", cards) { (model, photo) ->
            obj(
                "id" to model.profileId,
                "user_id" to model.userId,
                "display_name" to model.displayName,
                "location" to model.location(),
                "is_premium" to model.isPremium,
                "image" to views.imageJson(photo, call.baseUrl),
                "total_loves" to store.loveCount(photo.id)
            )
        }
        // RateModelImagesResponse reads total as a string.
        page.addProperty("total", cards.size.toString())
        return ok(page)
    }

    /**
     * JSON body: a list of LoveImageRequest {id (the photo), user_id, love}. love true loves the
     * photo (once per user), false takes the love back; either way the photo counts as rated.
     * Entries with no id are skipped. Answers {id, user_id (the owner), love, total} per photo.
     */
    private fun love(call: Call): Reply {
        val user = call.user ?: throw ApiError(403, "login_required", "Sign in to love photos")
        val list = runCatching { JsonParser.parseString(call.body).asJsonArray }.getOrNull()
            ?: throw ApiError(400, "invalid_request", "The body must be a JSON list of {id, user_id, love}")
        val requests = list.map { it.asJsonObject }.filter { it.str("id") != null }
        val photos = requests.map { request ->
            val id = request.str("id")!!
            store.photo(id) ?: throw ApiError(404, "not_found", "There is no photo $id")
        }
        val answers = requests.zip(photos).map { (request, found) ->
            val (owner, photo) = found
            val love = request.bool("love")
            if (love && photo.id !in user.loved) user.loved.add(photo.id)
            if (!love) user.loved.remove(photo.id)
            user.rated.add(photo.id)
            obj("id" to photo.id, "user_id" to owner.userId, "love" to love, "total" to store.loveCount(photo.id))
        }
        return ok(toJson(answers))
    }

    // Form: item_id, item_type (image, the only kind the app reports).
    private fun flag(call: Call): Reply {
        val itemId = call.form("item_id") ?: throw invalidField("item_id", "The item to report is required")
        val itemType = call.form("item_type") ?: "image"
        if (itemType != "image") throw invalidField("item_type", "Only images can be reported")
        if (store.photo(itemId) == null) throw ApiError(404, "not_found", "There is no image $itemId")
        store.flags.add(Flag(itemId, itemType, call.user, now()))
        return ok(obj("message" to "Thank you, the image has been reported and will be reviewed"))
    }

    // Form: user_ids, the user id of a model (repeated or comma-separated for several).
    private fun addFavourites(call: Call): Reply {
        val user = call.requireUser()
        val models = favouriteModels(call.form["user_ids"].orEmpty())
        models.forEach { if (it.userId !in user.favourites) user.favourites.add(it.userId) }
        return ok(obj("message" to "Added to your favourites"))
    }

    // Query: user_ids, repeated once per model user id.
    private fun removeFavourites(call: Call): Reply {
        val user = call.requireUser()
        val models = favouriteModels(call.query["user_ids"].orEmpty())
        models.forEach { user.favourites.remove(it.userId) }
        return ok(obj("message" to "Removed from your favourites"))
    }

    private fun favouriteModels(values: List<String>): List<Account> {
        val ids = values.flatMap { it.split(',') }.map { it.trim() }.filter { it.isNotEmpty() }
        if (ids.isEmpty()) throw invalidField("user_ids", "Name at least one model")
        return ids.map { id ->
            store.byUserId(id)?.takeIf { it.isModel() } ?: throw ApiError(404, "not_found", "There is no model with the user id $id")
        }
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
}

/** Great-circle distance in km. */
fun distanceKm(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
    val dLat = Math.toRadians(lat2 - lat1)
    val dLon = Math.toRadians(lon2 - lon1)
    val h = sin(dLat / 2).pow(2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2).pow(2)
    return 2 * 6371.0 * asin(sqrt(h))
}
