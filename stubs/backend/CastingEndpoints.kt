// Stand-in for the app's REST backend (the real server can't be had here): the castings endpoints —
// feed, details, apply, my castings, create, applicants, invite.
package backend

import java.time.LocalDate
import java.time.LocalDateTime

class CastingEndpoints(private val store: Store, private val views: Views) {

    val routes = listOf(
        Route("GET", "castings", Auth.BASIC, ::castings),
        Route("GET", "casting/{castingId}", Auth.MIXED, ::castingDetails),
        Route("POST", "casting/{castingId}/apply", Auth.BEARER, ::apply),
        Route("GET", "me/castings", Auth.BEARER, ::myCastings),
        Route("POST", "me/casting", Auth.BEARER, ::createCasting),
        Route("GET", "me/casting/{castingId}", Auth.BEARER, ::myCastingDetails),
        Route("GET", "me/casting/{castingId}/applicants", Auth.BEARER, ::applicants),
        Route("POST", "me/casting/{castingId}/applicants", Auth.BEARER, ::updateApplicants),
        Route("POST", "me/casting/{castingId}/invite", Auth.BEARER, ::invite)
    )

    // Query: page, limit and the filters of CastingFilter. Open castings only, newest first.
    private fun castings(call: Call): Reply {
        val filter = CastingFilter(call, store)
        val list = store.castings.reversed().filter { it.isOpen() && filter.matches(it) }
        return ok(views.page(call, "castings", list) { views.castingFeedJson(it, call.baseUrl) })
    }

    private fun castingDetails(call: Call): Reply =
        ok(views.castingDetailsJson(casting(call), call.user, call.baseUrl))

    /**
     * Form: images, repeated: 1 to 3 of the model's photo ids (or images it uploaded). Uses up
     * one of the model's castings left unless unlimited.
     */
    private fun apply(call: Call): Reply {
        val user = call.requireUser()
        if (!user.isModel()) throw ApiError(403, "not_a_model", "Only models can apply to castings")
        val casting = casting(call)
        if (!casting.isOpen()) throw ApiError(409, "casting_closed", "Applications for this casting are closed")
        if (user.userId in casting.applications) throw ApiError(409, "already_applied", "You have already applied to this casting")
        val left = user.castingsLeft
        if (left != null && left <= 0) {
            throw ApiError(403, "no_castings_left", "You have no castings left. Upgrade your subscription to apply to more castings")
        }
        val ids = call.formList("images").distinct()
        val max = store.configInt("max_apply_images", 3)
        if (ids.isEmpty()) throw invalidField("images", "Choose at least one of your photos")
        if (ids.size > max) throw invalidField("images", "Choose at most $max photos")
        val images = ids.map { id ->
            user.photos.firstOrNull { it.id == id } ?: store.uploadedImage(user, id)
                ?: throw invalidField("images", "$id is not one of your photos")
        }
        store.apply(casting, user, images)
        return ok(obj("message" to "You have applied to ${casting.title}"))
    }

    /**
     * A professional's created castings with applicant counts, or a model's applied castings with
     * the state of its application; newest first, the filters of CastingFilter applied.
     */
    private fun myCastings(call: Call): Reply {
        val user = call.requireUser()
        val filter = CastingFilter(call, store)
        val list = if (user.isModel()) {
            store.castings.filter { user.userId in it.applications }
                .sortedByDescending { it.applications.getValue(user.userId).createdAt }
        } else {
            store.castings.filter { it.creator === user }.reversed()
        }
        return ok(views.page(call, "castings", list.filter { filter.matches(it) }) { views.myCastingJson(it, user, call.baseUrl) })
    }

    // A casting the caller created, applied to or was invited to.
    private fun myCastingDetails(call: Call): Reply {
        val user = call.requireUser()
        val casting = casting(call)
        if (casting.creator !== user && user.userId !in casting.applications && user.userId !in casting.invited) {
            throw ApiError(404, "not_found", "${casting.id} is not one of your castings")
        }
        return ok(views.castingDetailsJson(casting, user, call.baseUrl))
    }

    /**
     * POST me/casting. Form: title, description; a country (country_iso of the filters'
     * countries, country_name, city_name, state_name, county_name, latitude + longitude) or a
     * continent (its iso, WO for worldwide); application_ends_at (yyyy-MM-dd HH:mm:ss, today or
     * later; open to the end of that day); payment_type (a key of the filters' castings
     * payment_type), payment_description; image_ids (repeated, at most 3 uploaded images);
     * preferences[genders][i], preferences[age_min], [age_max], [height_min], [height_max] (height
     * ids), preferences[ethnicities][i]; model_id (optional: that model is invited).
     */
    private fun createCasting(call: Call): Reply {
        val user = call.requireUser()
        if (user.type != "pro_member") throw ApiError(403, "not_a_professional", "Only professionals can create castings")
        val fields = LinkedHashMap<String, String>()
        fun required(name: String, text: String): String? = call.form(name)?.trim()?.ifEmpty { null } ?: null.also { fields[name] = text }
        val title = required("title", "The title is required")
        val description = required("description", "The description is required")

        val countryIso = call.form("country_iso")?.trim()?.uppercase()
        val continent = call.form("continent")?.trim()?.uppercase()
        val country = countryIso?.let { iso ->
            store.filters.getAsJsonObject("models").getAsJsonArray("countries").map { it.asJsonObject }.firstOrNull { it.str("iso") == iso }
        }
        when {
            countryIso != null && country == null -> fields["country_iso"] = "$countryIso is not a country of the list"
            countryIso == null && continent == null -> fields["country_iso"] = "Choose a country, a continent or worldwide"
            countryIso == null && store.continents.str(continent!!) == null -> fields["continent"] = "$continent is not a continent"
        }
        val latitude = call.form("latitude")?.toDoubleOrNull()
        val longitude = call.form("longitude")?.toDoubleOrNull()
        if ((latitude == null) != (longitude == null)) fields["latitude"] = "latitude and longitude go together"

        val endsText = required("application_ends_at", "The closing date is required")
        val endsOn = endsText?.let { text ->
            runCatching { LocalDateTime.parse(text, DATE_TIME).toLocalDate() }.getOrNull() ?: runCatching { LocalDate.parse(text) }.getOrNull()
        }
        if (endsText != null && endsOn == null) fields["application_ends_at"] = "must be a date yyyy-MM-dd HH:mm:ss"
        if (endsOn != null && endsOn.isBefore(LocalDate.now())) fields["application_ends_at"] = "The closing date can't be in the past"

        val paymentTypes = store.filters.getAsJsonObject("castings").getAsJsonObject("payment_type")
        val paymentType = required("payment_type", "The payment type is required")
        if (paymentType != null && !paymentTypes.has(paymentType)) fields["payment_type"] = "$paymentType is not a payment type"
        val jobType = call.form("job_type")
        if (jobType != null && !store.filters.getAsJsonObject("castings").getAsJsonObject("job_type").has(jobType)) {
            fields["job_type"] = "$jobType is not a job type"
        }

        val imageIds = call.formList("image_ids").distinct()
        val maxImages = store.configInt("max_casting_images", 3)
        if (imageIds.size > maxImages) fields["image_ids"] = "At most $maxImages images"
        val images = imageIds.mapNotNull { id -> store.uploadedImage(user, id) ?: null.also { fields["image_ids"] = "$id is not an uploaded image of yours" } }

        val genders = listed(call, "preferences[genders]")
        genders.filter { views.nameIn("genders", it) == null }.forEach { fields["preferences[genders]"] = "$it is not a gender" }
        val ethnicities = listed(call, "preferences[ethnicities]")
        ethnicities.filter { views.nameIn("ethnicities", it) == null }.forEach { fields["preferences[ethnicities]"] = "$it is not an ethnicity" }
        val heights = store.filters.getAsJsonObject("models").getAsJsonObject("heights")
        fun int(name: String): Int? = call.form(name)?.let { it.toIntOrNull() ?: null.also { fields[name] = "must be a whole number" } }
        val ageMin = int("preferences[age_min]")
        val ageMax = int("preferences[age_max]")
        val heightMin = int("preferences[height_min]")
        val heightMax = int("preferences[height_max]")
        listOf("preferences[height_min]" to heightMin, "preferences[height_max]" to heightMax).forEach { (name, id) ->
            if (id != null && heights.str(id.toString()) == null) fields[name] = "$id is not a height of the list"
        }
        val model = call.form("model_id")?.let { id -> store.model(id) ?: null.also { fields["model_id"] = "There is no model $id" } }
        if (fields.isNotEmpty()) throw ApiError(422, "invalid_request", "Some casting details are missing or not valid", fields)

        val casting = Casting(store.newId("c"), user, now())
        casting.title = title!!
        casting.description = description!!
        if (country != null) {
            casting.countryIso = countryIso
            casting.countryName = call.form("country_name")?.trim()?.ifEmpty { null } ?: country.str("name")
            casting.cityName = call.form("city_name")?.trim()?.ifEmpty { null }
            casting.stateName = call.form("state_name")?.trim()?.ifEmpty { null }
            casting.countyName = call.form("county_name")?.trim()?.ifEmpty { null }
            casting.latitude = latitude
            casting.longitude = longitude
        } else {
            casting.continent = continent
        }
        casting.applicationEndsAt = endsOn!!.atTime(23, 59, 59).format(DATE_TIME)
        casting.paymentType = paymentType
        casting.paymentDescription = call.form("payment_description")?.trim()?.ifEmpty { null }
        casting.jobType = jobType
        casting.isApproved = user.isModeratedToCreateCastings
        casting.images.addAll(images)
        casting.genders = genders
        casting.ethnicities = ethnicities
        casting.ageMin = ageMin
        casting.ageMax = ageMax
        casting.heightMin = heightMin
        casting.heightMax = heightMax
        store.castings.add(casting)
        model?.let { store.invite(casting, it) }
        return ok(obj("id" to casting.id, "message" to "Your casting ${casting.title} has been published"))
    }

    /** Values of the bracketed form fields name[0], name[1]... in index order. */
    private fun listed(call: Call, name: String): List<String> {
        val key = Regex(Regex.escape(name) + "\\[(\\d+)]")
        return call.form.entries.mapNotNull { (field, values) ->
            key.matchEntire(field)?.let { it.groupValues[1].toInt() to values.last().trim() }
        }.sortedBy { it.first }.map { it.second }.filter { it.isNotEmpty() }
    }

    // The applicants of my casting: new, confirmed (approved) and discarded (declined).
    private fun applicants(call: Call): Reply {
        val casting = ownCasting(call)
        val groups = casting.applications.values.groupBy { it.status }
        fun list(status: String) = groups[status].orEmpty().map { views.applicantJson(it, call.baseUrl) }
        return ok(obj("new" to list(NEW), "confirmed" to list(CONFIRMED), "discarded" to list(DISCARDED)))
    }

    /**
     * Form keys "models[<applicant id>]=" (the app's keys keep the '='; without it is taken too)
     * with 1 to approve or 0 to decline. Each applicant whose state changes gets an alert.
     */
    private fun updateApplicants(call: Call): Reply {
        val casting = ownCasting(call)
        val key = Regex("models\\[(.+)]=?")
        val changes = call.form.entries.mapNotNull { (name, values) ->
            key.matchEntire(name)?.let { match ->
                val id = match.groupValues[1]
                val application = casting.applications.values.firstOrNull { it.model.profileId == id || it.model.userId == id }
                    ?: throw invalidField(name, "$id has not applied to this casting")
                val status = when (values.last().trim()) {
                    "1" -> CONFIRMED
                    "0" -> DISCARDED
                    else -> throw invalidField(name, "must be 1 (approve) or 0 (decline)")
                }
                application to status
            }
        }
        val changed = changes.count { (application, status) -> application.status != status }
        changes.forEach { (application, status) -> store.setStatus(casting, application, status) }
        return ok(obj("message" to if (changed == 1) "1 applicant has been updated" else "$changed applicants have been updated"))
    }

    // Form: model_id, the model's profile id (its user id is taken too). The model gets an alert.
    private fun invite(call: Call): Reply {
        val casting = ownCasting(call)
        val id = call.form("model_id") ?: throw invalidField("model_id", "The model is required")
        val model = store.model(id) ?: throw ApiError(404, "not_found", "There is no model $id")
        if (!casting.isOpen()) throw ApiError(409, "casting_closed", "Applications for this casting are closed")
        if (model.userId in casting.applications) throw ApiError(409, "already_applied", "${model.shownName()} has already applied to this casting")
        if (model.userId in casting.invited) throw ApiError(409, "already_invited", "${model.shownName()} is already invited to this casting")
        store.invite(casting, model)
        return ok(obj("message" to "${model.shownName()} has been invited to ${casting.title}"))
    }

    private fun casting(call: Call): Casting {
        val id = call.pathParams.getValue("castingId")
        return store.casting(id) ?: throw ApiError(404, "not_found", "There is no casting $id")
    }

    private fun ownCasting(call: Call): Casting {
        val user = call.requireUser()
        val casting = casting(call)
        if (casting.creator !== user) throw ApiError(403, "not_owner", "Only the creator of the casting can do this")
        return casting
    }
}

/**
 * The casting filters of GET castings and me/castings: country_iso (castings in that country, on
 * its continent or worldwide), latitude + longitude (castings with a place within the default
 * radius), gender (castings that want it or any), job_type and payment_type (keys split by ';').
 */
class CastingFilter(call: Call, private val store: Store) {
    private val countryIso = call.query("country_iso")?.uppercase()
    private val latitude = call.queryDouble("latitude")
    private val longitude = call.queryDouble("longitude")
    private val gender = call.query("gender")
    private val jobTypes = keys(call.query("job_type"))
    private val paymentTypes = keys(call.query("payment_type"))
    private val radiusKm = store.configInt("default_radius_km", 50)
    private val continent = countryIso?.let { iso ->
        store.filters.getAsJsonObject("models").getAsJsonArray("countries").map { it.asJsonObject }
            .firstOrNull { it.str("iso") == iso }?.str("continent")
    }

    init {
        if ((latitude == null) != (longitude == null)) {
            throw invalidField(if (latitude == null) "latitude" else "longitude", "latitude and longitude go together")
        }
    }

    fun matches(c: Casting): Boolean {
        if (countryIso != null && c.countryIso != countryIso && c.continent != "WO" && (continent == null || c.continent != continent)) {
            return false
        }
        if (latitude != null && longitude != null && c.latitude != null && c.longitude != null &&
            distanceKm(latitude, longitude, c.latitude!!, c.longitude!!) > radiusKm
        ) return false
        if (gender != null && c.genders.isNotEmpty() && gender !in c.genders) return false
        if (jobTypes.isNotEmpty() && c.jobType !in jobTypes) return false
        if (paymentTypes.isNotEmpty() && c.paymentType !in paymentTypes) return false
        return true
    }

    private fun keys(text: String?) = text?.split(';', ',')?.map { it.trim() }?.filter { it.isNotEmpty() && it != "null" }.orEmpty()
}
