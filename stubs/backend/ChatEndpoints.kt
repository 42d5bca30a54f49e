// Stand-in for the app's REST backend (the real server can't be had here): the chat endpoints —
// alerts, conversations, messages.
package backend

class ChatEndpoints(private val store: Store, private val views: Views) {

    val routes = listOf(
        Route("GET", "me/alerts", Auth.BEARER, ::alerts),
        Route("PUT", "me/notifications/{notificationId}", Auth.BEARER, ::markAlert),
        Route("GET", "me/threads", Auth.BEARER, ::threads),
        Route("GET", "me/thread/{threadId}", Auth.BEARER, ::thread),
        Route("POST", "me/thread", Auth.BEARER, ::messageApplicant),
        Route("POST", "me/thread/message", Auth.BEARER, ::messageUser),
        Route("POST", "me/thread/{threadId}", Auth.BEARER, ::send)
    )

    // Query: page. The caller's alerts, newest first.
    private fun alerts(call: Call): Reply {
        val user = call.requireUser()
        val list = store.alerts.filter { it.recipient === user }.reversed()
        return ok(views.page(call, "alerts", list) { views.alertJson(it, call.baseUrl) })
    }

    // Form: type, read (1 or 0). Marks one of the caller's alerts read or unread.
    private fun markAlert(call: Call): Reply {
        val user = call.requireUser()
        val id = call.pathParams.getValue("notificationId")
        val alert = store.alerts.firstOrNull { it.recipient === user && it.id == id }
            ?: throw ApiError(404, "not_found", "There is no notification $id")
        alert.isRead = when (call.form("read")) {
            "1", null -> true
            "0" -> false
            else -> throw invalidField("read", "must be 1 or 0")
        }
        return ok(obj("message" to "The notification has been updated"))
    }

    // Query: page. The caller's conversations, the latest active first.
    private fun threads(call: Call): Reply {
        val user = call.requireUser()
        val list = store.threads.filter { it.has(user) && it.messages.isNotEmpty() }.reversed()
        return ok(views.page(call, "threads", list) { views.threadSummaryJson(it, user, call.baseUrl) })
    }

    // One of the caller's threads with all its messages; the caller has now seen them.
    private fun thread(call: Call): Reply {
        val user = call.requireUser()
        val thread = ownThread(call, user)
        thread.seen[user.userId] = thread.messages.size
        return ok(views.threadJson(thread, user, call.baseUrl))
    }

    // Form: body. A message in one of the caller's threads.
    private fun send(call: Call): Reply {
        val user = call.requireUser()
        val thread = ownThread(call, user)
        store.post(thread, user, body(call), null)
        return ok(obj("message" to "Your message has been sent", "thread_id" to thread.id))
    }

    /**
     * Form: casting_id (a casting of the caller's), user_id (the user id of one of its applicants
     * or invited models), body. Creates or reuses the thread of the two.
     */
    private fun messageApplicant(call: Call): Reply {
        val user = call.requireUser()
        val castingId = call.form("casting_id") ?: throw invalidField("casting_id", "The casting is required")
        val casting = store.casting(castingId) ?: throw ApiError(404, "not_found", "There is no casting $castingId")
        if (casting.creator !== user) throw ApiError(403, "not_owner", "Only the creator of the casting can message its applicants")
        val userId = call.form("user_id") ?: throw invalidField("user_id", "The recipient is required")
        val recipient = store.byUserId(userId)?.takeIf { it.userId in casting.applications || it.userId in casting.invited }
            ?: throw ApiError(404, "not_found", "$userId has not applied to this casting")
        val body = body(call)
        val thread = store.thread(user, recipient, create = true)!!
        store.post(thread, user, body, casting)
        return ok(obj("message" to "Your message has been sent", "thread_id" to thread.id))
    }

    // Form: user_id (any other user), body. Creates or reuses the thread of the two.
    private fun messageUser(call: Call): Reply {
        val user = call.requireUser()
        val userId = call.form("user_id") ?: throw invalidField("user_id", "The recipient is required")
        val recipient = store.byUserId(userId) ?: throw ApiError(404, "not_found", "There is no user $userId")
        if (recipient === user) throw invalidField("user_id", "You can't message yourself")
        val body = body(call)
        val thread = store.thread(user, recipient, create = true)!!
        store.post(thread, user, body, null)
        return ok(obj("thread_id" to thread.id, "message" to "Your message has been sent"))
    }

    private fun body(call: Call): String {
        val body = call.form("body")?.trim()?.ifEmpty { null } ?: throw invalidField("body", "The message can't be empty")
        val max = store.configInt("max_message_length", 2000)
        if (body.length > max) throw invalidField("body", "Messages may have at most $max characters")
        return body
    }

    private fun ownThread(call: Call, user: Account): ChatThread {
        val id = call.pathParams.getValue("threadId")
        return store.threads.firstOrNull { it.id == id && it.has(user) }
            ?: throw ApiError(404, "not_found", "There is no conversation $id")
    }
}
