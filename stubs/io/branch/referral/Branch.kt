// Stand-in for Branch (io.branch.sdk.android): link service. A session started from an activity
// reads the activity's incoming link (the uri given with withData, else the intent's data, else
// the intent's "branch" string extra) and answers {"+non_branch_link": link} plus the link's query
// parameters as its link data, or
// {"+clicked_branch_link": false} without one. The answer is held until
// removeSessionInitializationDelay() is called or the session's delay runs out.
package io.branch.referral

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import org.json.JSONObject

class Branch private constructor() {

    fun interface BranchReferralInitListener {
        fun onInitFinished(referringParams: JSONObject?, error: BranchError?)
    }

    private val handler = Handler(Looper.getMainLooper())
    private val pending = mutableListOf<Runnable>()

    /** Context given to getAutoInstance, if any. */
    var context: Context? = null
        private set

    /** Hands every held session answer over now. */
    fun removeSessionInitializationDelay() {
        val held = synchronized(pending) { pending.toList().also { pending.clear() } }
        held.forEach {
            handler.removeCallbacks(it)
            it.run()
        }
    }

    private fun startSession(activity: Activity, data: Uri?, delayMs: Int, callback: BranchReferralInitListener?) {
        val intent = activity.intent
        // Like the SDK, a link is read from an intent only once: later sessions on the same
        // intent (e.g. the next onStart) get no link.
        val unused = intent?.getBooleanExtra(EXTRA_BRANCH_USED, false) != true
        val link = when {
            !unused -> null
            data != null -> data.toString()
            else -> intent?.data?.toString()
                ?: intent?.getStringExtra("branch")?.takeIf { it.isNotEmpty() }
        }
        if (link != null) intent?.putExtra(EXTRA_BRANCH_USED, true)
        val params = JSONObject()
        if (link != null) params.put("+non_branch_link", link) else params.put("+clicked_branch_link", false)
        // A link's query parameters stand for the link data a Branch link carries (targetViewId...).
        link?.let { Uri.parse(it) }?.takeIf { it.isHierarchical }?.let { uri ->
            uri.queryParameterNames.forEach { params.put(it, uri.getQueryParameter(it)) }
        }

        var done = false
        val answer = object : Runnable {
            override fun run() {
                if (done) return
                done = true
                synchronized(pending) { pending.remove(this) }
                // An activity that is gone by now gets no answer.
                if (!activity.isDestroyed) callback?.onInitFinished(params, null)
            }
        }
        synchronized(pending) { pending.add(answer) }
        handler.postDelayed(answer, delayMs.toLong().coerceAtLeast(0))
    }

    class InitSessionBuilder internal constructor(private val activity: Activity) {
        private var callback: BranchReferralInitListener? = null
        private var data: Uri? = null
        private var delayMs = 0

        fun withCallback(callback: BranchReferralInitListener?): InitSessionBuilder = apply { this.callback = callback }

        fun withData(data: Uri?): InitSessionBuilder = apply { this.data = data }

        fun withDelay(delayMs: Int): InitSessionBuilder = apply { this.delayMs = delayMs }

        fun init() {
            getInstance().startSession(activity, data, delayMs, callback)
        }

        fun reInit() {
            getInstance().startSession(activity, data, delayMs, callback)
        }
    }

    companion object {
        private const val EXTRA_BRANCH_USED = "branch_used"

        @Volatile
        private var instance: Branch? = null

        @JvmStatic
        fun getInstance(): Branch = instance ?: synchronized(this) {
            instance ?: Branch().also { instance = it }
        }

        @JvmStatic
        fun getAutoInstance(context: Context): Branch = getInstance().also {
            it.context = context.applicationContext ?: context
        }

        @JvmStatic
        fun sessionBuilder(activity: Activity): InitSessionBuilder = InitSessionBuilder(activity)
    }
}

class BranchError(val message: String, val errorCode: Int) {
    override fun toString(): String = message
}
