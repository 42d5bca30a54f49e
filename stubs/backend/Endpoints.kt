// Stand-in for the app's REST backend (the real server can't be had here): the endpoints of the
// stand-in server, each computing its answer from the in-memory Store. This file: sign-in, the
// account and profile, uploads, content and subscriptions; the other areas are in ModelEndpoints,
// CastingEndpoints and ChatEndpoints.
package backend

import com.google.gson.JsonParser
import java.time.LocalDate

class Endpoints(private val store: Store) {
    private val views = Views(store)

    /** Add new endpoints here; the auth follows the TokenType header of the app's interface. */
    val routes = listOf(
        Route("POST", "login", Auth.BASIC, ::login),
        Route("POST", "sign-up", Auth.BASIC, ::signUp),
        Route("POST", "refresh-token", Auth.BASIC, ::refreshToken),
        Route("POST", "email", Auth.BASIC, ::emailExists),
        Route("POST", "reset-password", Auth.BASIC, ::resetPassword),
        Route("POST", "logout", Auth.BEARER, ::logout),
        Route("GET", "filters", Auth.BASIC, ::filters),
        Route("GET", "content", Auth.BASIC, ::content),
        Route("GET", "me", Auth.BEARER, ::me),
        Route("POST", "me", Auth.BEARER, ::fillAccount),
        Route("PUT", "me", Auth.BEARER, ::updateAccount),
        Route("PUT", "me/push", Auth.BEARER, ::mePush),
        Route("POST", "me/auth-upload", Auth.BEARER, ::authUpload),
        Route("PUT", "storage/{bucket}/{path...}", Auth.NONE, ::storageUpload),
        Route("GET", "images/{file}", Auth.NONE, ::image),
        Route("PUT", "me/avatar", Auth.BEARER, ::avatar),
        Route("POST", "me/photo", Auth.BEARER, ::addPhotos),
        Route("POST", "me/subscription/android", Auth.BEARER, ::subscription)
    ) + ModelEndpoints(store, views).routes + CastingEndpoints(store, views).routes + ChatEndpoints(store, views).routes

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
        return ok(views.userJson(user, call.baseUrl))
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


    // Form: email. Answers true when an account has it.
    private fun emailExists(call: Call): Reply {
        val email = call.form("email")?.trim() ?: throw invalidField("email", "The e-mail is required")
        return ok(toJson(store.byEmail(email) != null))
    }

    // Form: email. The stand-in sends no mail; it records the request.
    private fun resetPassword(call: Call): Reply {
        val email = call.form("email")?.trim() ?: throw invalidField("email", "The e-mail is required")
        if (!emailPattern.matches(email)) throw invalidField("email", "This is not a valid e-mail address")
        val account = store.byEmail(email)
            ?: throw ApiError(404, "user_not_found", "No account is registered with the e-mail $email")
        if (account.password == null) {
            throw ApiError(400, "no_password", "This account signs in with Facebook or Google and has no password")
        }
        store.passwordResets.add(account.email!!)
        return ok(obj("message" to "We have sent instructions to reset your password to $email"))
    }

    // Form: refresh_token (the caller's), push_token (optional: that push id is dropped).
    private fun logout(call: Call): Reply {
        val user = call.requireUser()
        val token = call.form("refresh_token") ?: throw invalidField("refresh_token", "The refresh token is required")
        if (!store.revoke(token, user)) {
            throw ApiError(400, "invalid_grant", "The refresh token is unknown or was already used")
        }
        call.form("push_token")?.let { user.pushTokens.remove(it) }
        return ok(obj("message" to "You have been logged out"))
    }

    // Query: type = terms or privacy. Answers the HTML text of the data file.
    private fun content(call: Call): Reply {
        val type = call.query("type") ?: throw invalidField("type", "The content type is required")
        val text = store.content.str(type) ?: throw ApiError(404, "not_found", "There is no content $type")
        return ok(toJson(text))
    }

    /**
     * POST me, the account information of sign-up. Form: type (a sub-type key of filters
     * users.types), mobile, terms (must be 1), notifications_account / _offers (0 or 1), the
     * location (country_iso of the filters' countries, country_name, city_name, state_name,
     * county_name, latitude + longitude); a model adds first_name, last_name, display_name,
     * gender, ethnicity_id, height (a height id), date_of_birth (yyyy-MM-dd, at least 14 years
     * back); a member name, website, description.
     */
    private fun fillAccount(call: Call): Reply {
        val user = call.requireUser()
        val fields = LinkedHashMap<String, String>()
        val signedUpAs = call.form("type")
        val kind = signedUpAs?.let { kindOf(it) }
        when {
            signedUpAs == null -> fields["type"] = "Choose an account type"
            kind == null -> fields["type"] = "$signedUpAs is not an account type"
        }
        if (call.form("terms") != "1") fields["terms"] = "Accept the terms and conditions to continue"
        val notificationsAccount = flag(call, "notifications_account", fields)
        val notificationsOffers = flag(call, "notifications_offers", fields)
        val update = readProfile(call, kind, fields, signUp = true)
        if (fields.isNotEmpty()) throw ApiError(422, "invalid_request", "Some account details are missing or not valid", fields)
        if (user.type != null && user.type != kind) {
            throw ApiError(409, "type_taken", "This account is already registered as a ${if (user.isModel()) "model" else "professional"}")
        }
        val firstTime = user.type == null
        user.type = kind
        user.signedUpAs = signedUpAs
        user.termsAcceptedAt = now()
        notificationsAccount?.let { user.notificationsAccount = it }
        notificationsOffers?.let { user.notificationsOffers = it }
        update(user)
        if (firstTime && user.isModel()) user.castingsLeft = store.configInt("free_castings_left", 1)
        return ok(obj("message" to "Your account information has been saved"))
    }

    /** PUT me, the edit forms: as POST me without type, terms and date of birth. */
    private fun updateAccount(call: Call): Reply {
        val user = call.requireUser()
        val kind = user.type ?: throw ApiError(403, "invalid_type", "Choose whether you are a model or a member first")
        val fields = LinkedHashMap<String, String>()
        val update = readProfile(call, kind, fields, signUp = false)
        if (fields.isNotEmpty()) throw ApiError(422, "invalid_request", "Some profile details are missing or not valid", fields)
        update(user)
        return ok(obj("message" to "Your profile has been updated"))
    }

    /** "model" or "pro_member" for a sub-type key of the users.types lists, else null. */
    private fun kindOf(signedUpAs: String): String? {
        val types = store.filters.getAsJsonObject("users").getAsJsonObject("types")
        return types.entrySet().firstOrNull { (_, list) -> list.asJsonArray.any { it.asJsonObject.has(signedUpAs) } }?.key
    }

    private fun flag(call: Call, name: String, fields: MutableMap<String, String>): Boolean? = when (call.form(name)) {
        null -> null
        "1" -> true
        "0" -> false
        else -> null.also { fields[name] = "must be 0 or 1" }
    }

    /**
     * Checks the profile fields of the model (kind "model") or member form into fields, and
     * returns what writes them to an account.
     */
    private fun readProfile(call: Call, kind: String?, fields: MutableMap<String, String>, signUp: Boolean): (Account) -> Unit {
        fun required(name: String, text: String): String? = call.form(name)?.trim()?.ifEmpty { null } ?: null.also { fields[name] = text }
        val mobile = required("mobile", "The phone number is required")
        val countryIso = required("country_iso", "The country is required")?.uppercase()
        if (countryIso != null && store.filters.getAsJsonObject("models").getAsJsonArray("countries").none { it.asJsonObject.str("iso") == countryIso }) {
            fields["country_iso"] = "$countryIso is not a country of the list"
        }
        val countryName = required("country_name", "The country is required")
        val cityName = required("city_name", "The city is required")
        val latitude = number(call, "latitude", fields)
        val longitude = number(call, "longitude", fields)
        if ((latitude == null) != (longitude == null)) fields["latitude"] = "latitude and longitude go together"
        val stateName = call.form("state_name")?.trim()?.ifEmpty { null }
        val countyName = call.form("county_name")?.trim()?.ifEmpty { null }
        val setLocation = { a: Account ->
            a.mobile = mobile
            a.countryIso = countryIso
            a.countryName = countryName
            a.cityName = cityName
            a.stateName = stateName
            a.countyName = countyName
            a.latitude = latitude
            a.longitude = longitude
        }
        if (kind == "model") {
            val firstName = required("first_name", "The first name is required")
            val lastName = required("last_name", "The last name is required")
            val displayName = call.form("display_name")?.trim()?.ifEmpty { null }
                ?: if (signUp) listOfNotNull(firstName, lastName).joinToString(" ") else null.also { fields["display_name"] = "The display name is required" }
            val gender = required("gender", "The gender is required")
            if (gender != null && views.nameIn("genders", gender) == null) fields["gender"] = "$gender is not a gender of the list"
            val ethnicityId = required("ethnicity_id", "The ethnicity is required")
            if (ethnicityId != null && views.nameIn("ethnicities", ethnicityId) == null) fields["ethnicity_id"] = "$ethnicityId is not an ethnicity of the list"
            val height = required("height", "The height is required")
            if (height != null && store.filters.getAsJsonObject("models").getAsJsonObject("heights").str(height) == null) {
                fields["height"] = "$height is not a height of the list"
            }
            var dateOfBirth: String? = null
            if (signUp) {
                dateOfBirth = required("date_of_birth", "The date of birth is required")
                val date = dateOfBirth?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
                val minAge = store.configInt("min_model_age", 14)
                if (dateOfBirth != null && date == null) fields["date_of_birth"] = "must be a date yyyy-MM-dd"
                if (date != null && date.isAfter(LocalDate.now().minusYears(minAge.toLong()))) {
                    fields["date_of_birth"] = "Models must be at least $minAge years old"
                }
            }
            return { a ->
                setLocation(a)
                a.firstName = firstName
                a.lastName = lastName
                a.displayName = displayName
                a.gender = gender
                a.ethnicityId = ethnicityId
                a.heightId = height?.toInt()
                if (dateOfBirth != null) a.dateOfBirth = dateOfBirth
            }
        }
        if (kind == "pro_member") {
            val name = required("name", "The name is required")
            val website = call.form("website")?.trim()?.ifEmpty { null }
            val description = call.form("description")?.trim()?.ifEmpty { null }
            return { a ->
                setLocation(a)
                a.name = name
                a.website = website
                if (description != null) a.description = description
            }
        }
        return setLocation
    }

    private fun number(call: Call, name: String, fields: MutableMap<String, String>): Double? {
        val text = call.form(name) ?: return null
        return text.toDoubleOrNull() ?: null.also { fields[name] = "must be a number" }
    }

    /**
     * JSON body: a list of {size, width, height, name, content_type}. Answers one {bucket, id,
     * path} per image: the storage place to PUT its bytes to, and the image id to use afterwards.
     */
    private fun authUpload(call: Call): Reply {
        val user = call.requireUser()
        val list = runCatching { JsonParser.parseString(call.body).asJsonArray }.getOrNull()
            ?: throw ApiError(400, "invalid_request", "The body must be a JSON list of images")
        if (list.isEmpty) throw ApiError(422, "invalid_request", "Send at least one image")
        val maxBytes = store.configInt("max_upload_bytes", 20_000_000)
        val answers = list.mapIndexed { i, element ->
            val image = element.takeIf { it.isJsonObject }?.asJsonObject
                ?: throw invalidField("$i", "must be an object with size, width and height")
            val size = image.str("size")?.toLongOrNull() ?: 0L
            if (size > maxBytes) throw invalidField("$i.size", "Images may have at most $maxBytes bytes")
            val width = image.str("width")?.toIntOrNull() ?: 0
            val height = image.str("height")?.toIntOrNull() ?: 0
            val contentType = image.str("content_type") ?: "image/jpeg"
            if (!contentType.startsWith("image/")) throw invalidField("$i.content_type", "Only images can be uploaded")
            val upload = store.reserveUpload(user, width, height, contentType)
            obj("bucket" to upload.bucket, "id" to upload.id, "path" to upload.path)
        }
        return ok(toJson(answers))
    }

    // The Firebase Storage stand-in PUTs the bytes of a reserved upload here.
    private fun storageUpload(call: Call): Reply {
        val bucket = call.pathParams.getValue("bucket")
        val path = call.pathParams.getValue("path")
        if (call.bytes.isEmpty()) throw ApiError(400, "invalid_request", "The upload is empty")
        val upload = store.receiveUpload(bucket, path, call.bytes)
            ?: throw ApiError(404, "not_found", "No upload was authorized for $bucket/$path")
        return ok(obj("id" to upload.id, "path" to upload.path, "size" to call.bytes.size))
    }

    private fun image(call: Call): Reply {
        val file = call.pathParams.getValue("file")
        val bytes = file.takeIf { it.matches(Regex("[A-Za-z0-9_-]+\\.[A-Za-z0-9]+")) }?.let { store.image(it) }
            ?: throw ApiError(404, "not_found", "No image $file")
        return Reply(200, store.imageContentType(file, bytes), bytes)
    }

    // Form: image_id (an uploaded image of the caller's), x, y, width, height, resize_ratio.
    private fun avatar(call: Call): Reply {
        val user = call.requireUser()
        val imageId = call.form("image_id") ?: throw invalidField("image_id", "The image is required")
        val photo = uploadedImage(user, imageId, "image_id")
        val x = call.formInt("x")
        val y = call.formInt("y")
        val width = call.formInt("width")
        val height = call.formInt("height")
        if (listOfNotNull(x, y).any { it < 0 } || listOfNotNull(width, height).any { it <= 0 }) {
            throw invalidField("width", "The crop must lie inside the image")
        }
        call.formDouble("resize_ratio") // checked only: the stand-in keeps the whole image
        user.avatar = photo
        user.avatarX = x
        user.avatarY = y
        user.avatarUpdatedAt = now()
        return ok(obj("message" to "Your profile picture has been updated", "avatar_id" to photo.id))
    }

    // Form: image_ids[<index>] = an uploaded image of the caller's, added in index order.
    private fun addPhotos(call: Call): Reply {
        val user = call.requireUser()
        if (!user.isModel()) throw ApiError(403, "not_a_model", "Only models have a portfolio")
        val key = Regex("image_ids\\[(\\d+)]")
        val ids = call.form.entries.mapNotNull { (name, values) ->
            key.matchEntire(name)?.let { it.groupValues[1].toInt() to values.last() }
        }.sortedBy { it.first }.map { it.second }
        if (ids.isEmpty()) throw invalidField("image_ids", "Send at least one image")
        val photos = ids.map { uploadedImage(user, it, "image_ids") }
        val added = photos.filter { photo -> user.photos.none { it.id == photo.id } }
        user.photos.addAll(added)
        return ok(obj("message" to if (added.size == 1) "1 photo has been added" else "${added.size} photos have been added"))
    }

    private fun uploadedImage(user: Account, imageId: String, field: String): StoredPhoto =
        store.uploadedImage(user, imageId) ?: throw invalidField(field, "$imageId is not an uploaded image of yours")

    // JSON body: SubscriptionRequest {receipt_data (the Play purchase's JSON), processor}.
    private fun subscription(call: Call): Reply {
        val user = call.requireUser()
        val request = runCatching { JsonParser.parseString(call.body).asJsonObject }.getOrNull()
            ?: throw ApiError(400, "invalid_request", "The body must be a JSON object")
        val processor = request.str("processor") ?: "android"
        if (processor != "android") throw invalidField("processor", "Only android purchases are taken here")
        val receipt = request.str("receipt_data") ?: throw invalidField("receipt_data", "The receipt is required")
        val plan = store.registerPurchase(user, receipt)
        return ok(obj("message" to "Your $plan subscription is active", "subscription_name" to plan, "is_premium" to true))
    }
}
