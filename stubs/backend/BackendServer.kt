// Stand-in for the app's REST backend (the real server can't be had here): a small in-memory HTTP
// server on the loopback address that answers the Retrofit calls of core/network/apiServices.
package backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** How an endpoint authenticates, after the TokenType header of the app's service interfaces. */
enum class Auth { NONE, BASIC, BEARER, MIXED }

/** A non-2xx answer: {"error", "error_description", "error_fields": [{field: {"description"}}]}. */
class ApiError(
    val status: Int,
    val code: String,
    val description: String,
    val fields: Map<String, String> = emptyMap()
) : RuntimeException(description)

fun invalidField(field: String, description: String) =
    ApiError(422, "invalid_request", "The request has invalid fields", mapOf(field to description))

/**
 * One endpoint; pattern segments in braces, e.g. "model/{modelId}", are path parameters. A last
 * segment "{name...}" takes the rest of the path, slashes included.
 */
class Route(val method: String, pattern: String, val auth: Auth, val handler: (Call) -> Reply) {
    private val parts = pattern.split("/")
    private val rest = parts.last().takeIf { it.startsWith("{") && it.endsWith("...}") }?.removeSurrounding("{", "...}")

    fun match(segments: List<String>): Map<String, String>? {
        if (rest == null && segments.size != parts.size) return null
        if (rest != null && segments.size < parts.size) return null
        val params = HashMap<String, String>()
        for ((i, part) in parts.withIndex()) {
            if (rest != null && i == parts.size - 1) {
                params[rest] = segments.subList(i, segments.size).joinToString("/")
            } else if (part.startsWith("{") && part.endsWith("}")) {
                params[part.substring(1, part.length - 1)] = segments[i]
            } else if (part != segments[i]) {
                return null
            }
        }
        return params
    }
}

/** One request as a handler sees it. user is the bearer's account, null for basic calls. */
class Call(
    val method: String,
    val path: String,
    val pathParams: Map<String, String>,
    val query: Map<String, List<String>>,
    val form: Map<String, List<String>>,
    val bytes: ByteArray,
    val user: Account?,
    val baseUrl: String
) {
    fun query(name: String): String? = query[name]?.lastOrNull()?.takeIf { it.isNotEmpty() }

    val body: String get() = bytes.toString(Charsets.UTF_8)

    fun form(name: String): String? = form[name]?.lastOrNull()?.takeIf { it.isNotEmpty() }

    /** All values of a repeated form field, empty ones left out. */
    fun formList(name: String): List<String> = form[name].orEmpty().map { it.trim() }.filter { it.isNotEmpty() }

    fun formInt(name: String): Int? =
        form(name)?.let { it.toIntOrNull() ?: throw invalidField(name, "must be a whole number") }

    fun formDouble(name: String): Double? =
        form(name)?.let { it.toDoubleOrNull() ?: throw invalidField(name, "must be a number") }

    fun queryInt(name: String): Int? =
        query(name)?.let { it.toIntOrNull() ?: throw invalidField(name, "must be a whole number") }

    fun queryDouble(name: String): Double? =
        query(name)?.let { it.toDoubleOrNull() ?: throw invalidField(name, "must be a number") }

    fun requireUser(): Account =
        user ?: throw ApiError(403, "login_required", "Sign in to do this")
}

class Reply(val status: Int, val contentType: String, val bytes: ByteArray)

private val gson = GsonBuilder().disableHtmlEscaping().create()

/** 200 with the success envelope around data. */
fun ok(data: JsonElement?): Reply = json(200, obj("status" to "success", "data" to (data ?: JsonNull.INSTANCE)))

/** JSON with no envelope. */
fun json(status: Int, body: JsonElement): Reply =
    Reply(status, "application/json; charset=utf-8", gson.toJson(body).toByteArray(Charsets.UTF_8))

/** Builds a JSON object; null values are left out, since the app's parsers can't take JSON null. */
fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply {
    pairs.forEach { (name, value) -> if (value != null) add(name, toJson(value)) }
}

fun toJson(value: Any?): JsonElement = when (value) {
    null -> JsonNull.INSTANCE
    is JsonElement -> value
    is String -> JsonPrimitive(value)
    is Number -> JsonPrimitive(value)
    is Boolean -> JsonPrimitive(value)
    is Iterable<*> -> JsonArray().apply { value.forEach { add(toJson(it)) } }
    else -> JsonPrimitive(value.toString())
}

class BackendServer {
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null
    private val store = Store.load()
    private val routes = Endpoints(store).routes

    /** The base URL, e.g. "http://127.0.0.1:8080/"; empty until started. */
    var baseUrl: String = ""
        private set

    /** Starts on the loopback address; port 0 picks a free port. Returns the base URL. */
    fun start(port: Int = 0): String {
        check(server == null) { "already started" }
        val address = InetAddress.getLoopbackAddress()
        val pool = Executors.newCachedThreadPool { Thread(it, "backend-stub").apply { isDaemon = true } }
        val http = HttpServer.create(InetSocketAddress(address, port), 0)
        http.executor = pool
        http.createContext("/") { handle(it) }
        http.start()
        server = http
        executor = pool
        baseUrl = "http://${address.hostAddress}:${http.address.port}/"
        return baseUrl
    }

    /**
     * For tests: registers a Play purchase of productId for the account with this e-mail, exactly
     * as POST me/subscription/android does with the receipt the billing stand-in makes. This is
     * the only way besides that endpoint to make a user premium.
     */
    fun registerPurchase(email: String, productId: String) {
        synchronized(store) {
            val account = store.byEmail(email) ?: error("No account $email")
            val now = System.currentTimeMillis()
            val receipt = obj(
                "orderId" to "GPA.TEST-$now",
                "productId" to productId,
                "purchaseTime" to now,
                "purchaseState" to 0,
                "purchaseToken" to "test-token-$now-${account.userId}"
            )
            store.registerPurchase(account, gson.toJson(receipt))
        }
    }

    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
        executor = null
        baseUrl = ""
    }

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            dispatch(exchange)
        } catch (e: ApiError) {
            errorReply(e)
        } catch (e: Exception) {
            errorReply(ApiError(500, "server_error", e.toString()))
        }
        exchange.responseHeaders.add("Content-Type", reply.contentType)
        exchange.sendResponseHeaders(reply.status, if (reply.bytes.isEmpty()) -1 else reply.bytes.size.toLong())
        if (reply.bytes.isNotEmpty()) exchange.responseBody.use { it.write(reply.bytes) }
        exchange.close()
    }

    private fun dispatch(exchange: HttpExchange): Reply {
        val bytes = exchange.requestBody.use { it.readBytes() }
        val method = exchange.requestMethod.uppercase()
        val path = exchange.requestURI.path.trim('/')
        val segments = path.split("/")
        val matches = routes.mapNotNull { route -> route.match(segments)?.let { route to it } }
        if (matches.isEmpty()) throw ApiError(404, "not_found", "No endpoint $method $path")
        // A literal segment wins over a path parameter: me/thread/message before me/thread/{id}.
        val (route, params) = matches.filter { it.first.method == method }.minByOrNull { it.second.size }
            ?: throw ApiError(405, "method_not_allowed", "$method is not allowed on $path")
        val contentType = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
        val form = if (contentType.startsWith("application/x-www-form-urlencoded")) parseParams(bytes.toString(Charsets.UTF_8)) else emptyMap()
        val query = parseParams(exchange.requestURI.rawQuery.orEmpty())
        synchronized(store) {
            val user = authenticate(route.auth, exchange.requestHeaders.getFirst("Authorization"))
            return route.handler(Call(method, path, params, query, form, bytes, user, baseUrl))
        }
    }

    /** Checks the Authorization header against the endpoint's scheme; returns the bearer's account. */
    private fun authenticate(auth: Auth, header: String?): Account? {
        if (auth == Auth.NONE) return null
        val scheme = header?.substringBefore(' ')?.lowercase()
        val credentials = header?.substringAfter(' ', "")?.trim().orEmpty()
        if (scheme == "basic" && (auth == Auth.BASIC || auth == Auth.MIXED)) {
            val pair = runCatching { String(Base64.getDecoder().decode(credentials), Charsets.UTF_8) }.getOrNull()
            if (pair != "${store.configStr("client_id")}:${store.configStr("client_secret")}") {
                throw ApiError(401, "invalid_client", "The client credentials are wrong")
            }
            return null
        }
        if (scheme == "bearer" && (auth == Auth.BEARER || auth == Auth.MIXED)) {
            return store.userForAccessToken(credentials)
                ?: throw ApiError(401, "invalid_token", "The access token is unknown or expired")
        }
        if (auth == Auth.BASIC) throw ApiError(401, "invalid_client", "This call needs the client credentials (Basic)")
        throw ApiError(401, "invalid_token", "This call needs a valid access token (Bearer)")
    }

    private fun errorReply(e: ApiError): Reply = json(
        e.status,
        obj(
            "error" to e.code,
            "error_description" to e.description,
            "error_fields" to e.fields.takeIf { it.isNotEmpty() }?.map { (field, text) ->
                obj(field to obj("description" to text))
            }
        )
    )

    /** a=1&b=2&b=3 -> {a: [1], b: [2, 3]}, for both query strings and form bodies. */
    private fun parseParams(text: String): Map<String, List<String>> {
        val params = LinkedHashMap<String, MutableList<String>>()
        text.split("&").filter { it.isNotEmpty() }.forEach {
            val name = URLDecoder.decode(it.substringBefore('='), Charsets.UTF_8)
            val value = URLDecoder.decode(it.substringAfter('=', ""), Charsets.UTF_8)
            params.getOrPut(name) { mutableListOf() }.add(value)
        }
        return params
    }
}

/** Starts the server on port args[0] (default 8080) and blocks. */
fun main(args: Array<String>) {
    val port = args.firstOrNull()?.toInt() ?: 8080
    val server = BackendServer()
    println("Backend stand-in listening on ${server.start(port)}")
    CountDownLatch(1).await()
}
