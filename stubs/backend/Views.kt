// Stand-in for the app's REST backend (the real server can't be had here): the JSON shapes of the
// stand-in's answers, named as the app's response classes read them.
package backend

import com.google.gson.JsonObject

class Views(private val store: Store) {

    /** {key: [one page], "total": all}; page from 1, limit defaults to the server's page size. */
    fun <T> page(call: Call, key: String, items: List<T>, render: (T) -> JsonObject): JsonObject {
        val page = call.queryInt("page") ?: 1
        if (page < 1) throw invalidField("page", "must be 1 or more")
        val limit = call.queryInt("limit") ?: store.configInt("default_page_size", 10)
        if (limit < 1) throw invalidField("limit", "must be 1 or more")
        val size = minOf(limit, store.configInt("max_page_size", 100))
        val from = ((page - 1).toLong() * size).coerceAtMost(items.size.toLong()).toInt()
        val to = minOf(from + size, items.size)
        return obj(key to items.subList(from, to).map(render), "total" to items.size)
    }

    fun imageJson(photo: StoredPhoto, baseUrl: String): JsonObject {
        val size = store.imageSize(photo.file)
        return obj(
            "id" to photo.id,
            "src" to "${baseUrl}images/${photo.file}",
            "width" to size?.first,
            "height" to size?.second,
            "resize_ratio" to 1
        )
    }

    /** A photo as Photo reads it; has_loved is the viewer's. */
    fun photoJson(photo: StoredPhoto, viewer: Account?, baseUrl: String) = obj(
        "id" to photo.id,
        "large" to imageJson(photo, baseUrl),
        "thumb" to imageJson(photo, baseUrl),
        "has_loved" to (viewer != null && photo.id in viewer.loved),
        "total_loves" to store.loveCount(photo.id)
    )

    fun geoJson(a: Account) = obj(
        "city_name" to a.cityName,
        "country_iso" to a.countryIso,
        "country_name" to a.countryName,
        "county_name" to a.countyName,
        "latitude" to a.latitude,
        "longitude" to a.longitude,
        "state_name" to a.stateName
    )

    /** The name of a sub-type key in the users.types lists of the filters, e.g. "Photographer". */
    fun typeLabel(a: Account): String? {
        val types = store.filters.getAsJsonObject("users").getAsJsonObject("types")
        for ((_, list) in types.entrySet()) {
            list.asJsonArray.forEach { entry -> entry.asJsonObject.str(a.signedUpAs ?: return null)?.let { return it } }
        }
        return null
    }

    /** An entry of ModelFeedResponse.models. */
    fun feedModelJson(a: Account, baseUrl: String) = obj(
        "avatar" to a.avatarPhoto()?.let { imageJson(it, baseUrl) },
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
    fun userJson(a: Account, baseUrl: String): JsonObject {
        val json = commonJson(a, baseUrl)
        listOf(
            "subscription_name" to a.subscriptionName,
            "had_previous_subscription" to a.hadPreviousSubscription,
            "email" to a.email,
            "mobile" to a.mobile,
            "has_confirmed_email" to a.hasConfirmedEmail,
            "unreadMessages" to store.unreadMessages(a),
            "created_at" to a.createdAt
        ).forEach { (name, value) -> if (value != null) json.add(name, toJson(value)) }
        if (a.isModel()) {
            // castings_left is left out when unlimited, which the app reads as null.
            a.castingsLeft?.let { json.addProperty("castings_left", it) }
            addModelFields(json, a, a, baseUrl)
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

    /** GET model/{id}: what others see of a model; is_favourited and has_loved are the viewer's. */
    fun modelDetailsJson(a: Account, viewer: Account?, baseUrl: String): JsonObject {
        val json = commonJson(a, baseUrl)
        json.addProperty("is_favourited", viewer != null && a.userId in viewer.favourites)
        a.subscriptionName?.let { json.addProperty("subscription_name", it) }
        if (viewer === a) a.castingsLeft?.let { json.addProperty("castings_left", it) }
        addModelFields(json, a, viewer, baseUrl)
        return json
    }

    private fun commonJson(a: Account, baseUrl: String): JsonObject {
        val avatar = a.avatarPhoto()
        val shareBase = store.configStr("share_url_base") ?: "https://modelnow.example.com/"
        return obj(
            "id" to a.profileId,
            "user_id" to a.userId,
            "type" to a.type,
            "signed_up_as" to a.signedUpAs,
            "is_premium" to a.isPremium,
            "geo" to geoJson(a),
            "location" to a.location(),
            "avatar" to avatar?.let { imageJson(it, baseUrl) },
            "avatar_id" to avatar?.id,
            "avatar_updated_at" to a.avatarUpdatedAt,
            "x" to a.avatarX,
            "y" to a.avatarY,
            "has_image" to (avatar != null),
            "is_approved" to a.isApproved,
            "is_facebook_verified" to (a.fbid != null),
            "is_instagram_verified" to (a.instagramUsername != null),
            "is_sms_verified" to a.isSmsVerified,
            "is_professional" to (a.signedUpAs == "professional_model"),
            "instagram_username" to a.instagramUsername,
            "share_url" to if (a.isModel()) "${shareBase}models/${a.profileId}" else null,
            "slug" to a.shownName()?.lowercase()?.replace(Regex("[^a-z0-9]+"), "-")?.trim('-')
        )
    }

    /** Names, not keys, looked up in the filter lists; beauty_height stays the height id. */
    private fun addModelFields(json: JsonObject, a: Account, viewer: Account?, baseUrl: String) {
        val lists = store.filters.getAsJsonObject("models")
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
            "ethnicity_name" to nameIn("ethnicities", a.ethnicityId),
            "hair_color" to a.hairId?.let { lists.getAsJsonObject("hairs").str(it) },
            "shoes" to a.shoes?.toString(),
            "disciplines" to a.disciplines.map { disciplineNames.str(it) ?: it },
            "categories" to a.categories.map { nameIn("categories", it) ?: it },
            "languages" to a.languages,
            "photos" to a.photos.map { photoJson(it, viewer, baseUrl) }
        ).forEach { (name, value) -> if (value != null) json.add(name, toJson(value)) }
    }

    /** The name of an {id, name} entry of a filters.models list. */
    fun nameIn(list: String, id: String?): String? =
        store.filters.getAsJsonObject("models").getAsJsonArray(list)
            .map { it.asJsonObject }.firstOrNull { it.str("id") == id }?.str("name")

    fun castingLocation(c: Casting): String = when {
        c.countryName != null -> listOfNotNull(c.cityName, c.countryName).joinToString(", ")
        c.continent != null -> store.continents.str(c.continent!!) ?: c.continent!!
        else -> ""
    }

    /** An entry of CastingsFeedResponse.castings. */
    fun castingFeedJson(c: Casting, baseUrl: String) = obj(
        "id" to c.id,
        "title" to c.title,
        "location" to castingLocation(c),
        "continent" to c.continent,
        "application_ends_at" to c.applicationEndsAt,
        "payment_type" to c.paymentType,
        "job_type" to c.jobType,
        "cover_image" to c.images.firstOrNull()?.let { imageJson(it, baseUrl) },
        "is_featured" to c.isFeatured,
        "is_online" to c.isOnline,
        "is_open" to c.isOpen(),
        "is_active" to c.isOpen(),
        "is_approved" to c.isApproved,
        "has_been_moderated" to c.isApproved
    )

    /**
     * An entry of MyCastingResponse.castings. For the creator: applicant counts. For a model that
     * applied: is_approved is its application's state (false while pending, left out if declined).
     */
    fun myCastingJson(c: Casting, viewer: Account, baseUrl: String): JsonObject {
        val json = castingFeedJson(c, baseUrl)
        if (c.creator === viewer) {
            val counts = c.applications.values.groupingBy { it.status }.eachCount()
            json.add("applicants", obj(
                "new" to (counts[NEW] ?: 0),
                "confirmed" to (counts[CONFIRMED] ?: 0),
                "discarded" to (counts[DISCARDED] ?: 0)
            ))
        } else {
            json.remove("is_approved")
            when (c.applications[viewer.userId]?.status) {
                NEW -> json.addProperty("is_approved", false)
                CONFIRMED -> json.addProperty("is_approved", true)
            }
        }
        return json
    }

    /** CastingDetailsResponse; has_applied is the viewer's (false when signed out). */
    fun castingDetailsJson(c: Casting, viewer: Account?, baseUrl: String): JsonObject {
        val creator = c.creator
        return obj(
            "id" to c.id,
            "title" to c.title,
            "description" to c.description,
            "location" to castingLocation(c),
            "application_ends_at" to c.applicationEndsAt,
            "payment_type" to c.paymentType,
            "payment" to c.paymentDescription,
            "images" to c.images.map { imageJson(it, baseUrl) },
            "is_featured" to c.isFeatured,
            "is_online" to c.isOnline,
            "is_open" to c.isOpen(),
            "is_active" to c.isOpen(),
            "is_approved" to c.isApproved,
            "has_applied" to (viewer != null && viewer.userId in c.applications),
            "preferences" to preferencesJson(c),
            "creator" to obj(
                "id" to creator.profileId,
                "name" to creator.shownName(),
                "avatar" to creator.avatarPhoto()?.let { imageJson(it, baseUrl) },
                "signed_up_as" to (typeLabel(creator) ?: creator.signedUpAs),
                "is_facebook_verified" to (creator.fbid != null),
                "is_sms_verified" to creator.isSmsVerified,
                "is_instagram_verified" to (creator.instagramUsername != null),
                "total_castings" to store.castings.count { it.creator === creator },
                "location" to creator.location(),
                "recommended" to false
            )
        )
    }

    /** [{"Gender": [...]}, {"Age range": [...]}, ...] with names, as the details screen lists them. */
    private fun preferencesJson(c: Casting): List<JsonObject> {
        val heights = store.filters.getAsJsonObject("models").getAsJsonObject("heights")
        val list = mutableListOf<JsonObject>()
        if (c.genders.isNotEmpty()) list.add(obj("Gender" to c.genders.map { nameIn("genders", it) ?: it }))
        rangeText(c.ageMin?.toString(), c.ageMax?.toString())?.let { list.add(obj("Age range" to listOf(it))) }
        rangeText(c.heightMin?.let { heights.str(it.toString()) }, c.heightMax?.let { heights.str(it.toString()) })
            ?.let { list.add(obj("Height" to listOf(it))) }
        if (c.ethnicities.isNotEmpty()) list.add(obj("Ethnicities" to c.ethnicities.map { nameIn("ethnicities", it) ?: it }))
        return list
    }

    private fun rangeText(min: String?, max: String?): String? = when {
        min != null && max != null -> "$min - $max"
        min != null -> "$min+"
        max != null -> "up to $max"
        else -> null
    }

    /** An entry of ApplicantResponse; id is the model's profile id. */
    fun applicantJson(application: Application, baseUrl: String): JsonObject {
        val model = application.model
        return obj(
            "id" to model.profileId,
            "user_id" to model.userId,
            "display_name" to model.displayName,
            "location" to model.location(),
            "avatar" to model.avatarPhoto()?.let { imageJson(it, baseUrl) },
            "casting_images" to application.images.map { imageJson(it, baseUrl) },
            "recommended" to false
        )
    }

    /** An entry of NotificationFeedResponse.alerts; sender_id is the sender's profile id. */
    fun alertJson(alert: Alert, baseUrl: String): JsonObject {
        val sender = alert.sender
        val avatar = sender.avatarPhoto()
        val size = avatar?.let { store.imageSize(it.file) }
        return obj(
            "id" to alert.id,
            "type" to alert.type,
            "title" to alert.title,
            "created_at" to alert.createdAt,
            "is_read" to alert.isRead,
            "casting_id" to alert.casting?.id,
            "thread_id" to store.thread(alert.recipient, sender, create = false)?.id,
            "sender_id" to sender.profileId,
            "sender_name" to sender.shownName(),
            "sender_type" to sender.type,
            "sender_is_premium" to sender.isPremium,
            "avatar" to avatar?.let { imageJson(it, baseUrl) },
            "image_width" to size?.first,
            "image_height" to size?.second
        )
    }

    /** An entry of ConversationFeedResponse.threads: the other user and the last message. */
    fun threadSummaryJson(thread: ChatThread, viewer: Account, baseUrl: String): JsonObject {
        val other = thread.other(viewer)
        val last = thread.messages.lastOrNull()
        return obj(
            "id" to thread.id,
            "avatar" to other.avatarPhoto()?.let { imageJson(it, baseUrl) },
            "sender_name" to other.shownName(),
            "title" to last?.body,
            "created_at" to last?.createdAt
        )
    }

    /** ConversationDetailsResponse; is_self is 1 for the viewer's messages. */
    fun threadJson(thread: ChatThread, viewer: Account, baseUrl: String): JsonObject {
        val other = thread.other(viewer)
        return obj(
            "id" to thread.id,
            "subject" to thread.messages.lastOrNull { it.casting != null }?.casting?.title,
            "user" to obj(
                "id" to other.profileId,
                "name" to other.shownName(),
                "avatar" to other.avatarPhoto()?.let { imageJson(it, baseUrl) },
                "location" to other.location(),
                "type" to typeLabel(other)
            ),
            "messages" to thread.messages.map { m ->
                obj(
                    "body" to m.body,
                    "casting" to m.casting?.let { obj("id" to it.id, "title" to it.title) },
                    "created_at" to m.createdAt,
                    "is_self" to if (m.sender === viewer) 1 else 0,
                    "sender_id" to m.sender.userId,
                    "sender_target" to m.sender.type,
                    "receiver_target" to thread.other(m.sender).type
                )
            }
        )
    }
}
