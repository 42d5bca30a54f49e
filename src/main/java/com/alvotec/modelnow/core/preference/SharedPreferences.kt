/*
 * Backs the delegated properties of subclasses with one private SharedPreferences file, so reading
 * a property reads a stored key and assigning it writes that key. Each typed factory returns a
 * GenericPrefDelegate whose StorableType picks both the accessor used and the cast applied.
 * Objects are stored as Gson JSON strings. Every write is queued with apply() and then reported to
 * the registered listeners with the changed property.
 */
package com.alvotec.modelnow.core.preference

import android.content.Context
import com.google.gson.Gson
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.javaType

abstract class SharedPreferences(private var context:Context,
                                 private val name:String?=null,
                                 private val gson:Gson
) {

    private val listeners = mutableListOf<SharedPrefsListener>()

    /**
     * Opened on first property access, not in the constructor. With no name given, the file is
     * named after the runtime subclass's simple name, so subclasses with the same simple name
     * share one file.
     */
    private val prefs by lazy {
        (context.getSharedPreferences(name ?: javaClass.simpleName, android.content.Context.MODE_PRIVATE))
    }

    fun addListener(sharedPrefsListener: SharedPrefsListener) {
        listeners.add(sharedPrefsListener)
    }
    fun removeListener(sharedPrefsListener: SharedPrefsListener) {
        listeners.remove(sharedPrefsListener)
    }
    fun clearListeners() = listeners.clear()
    interface SharedPrefsListener{
        fun onSharedPrefChanged(property: KProperty<*>)
    }
    /**
     * Listeners run synchronously on the writing thread, in the order they were added.
     */
    private fun onPrefChanged(property: KProperty<*>) = listeners.forEach { it.onSharedPrefChanged(property) }

    fun stringPref(prefKey: String,defaultValue: String?=null) = GenericPrefDelegate(prefKey,defaultValue, StorableType.String)
    fun intPref(prefKey: String,defaultValue: Int=0) = GenericPrefDelegate(prefKey, defaultValue, StorableType.Int)
    fun floatPref(prefKey: String,defaultValue:Float=0f) = GenericPrefDelegate(prefKey,defaultValue, StorableType.Float)
    fun booleanPref(prefKey: String,defaultValue: Boolean=false) = GenericPrefDelegate(prefKey,defaultValue, StorableType.Boolean)
    fun longPref(prefKey: String,defaultValue: Long=0L) = GenericPrefDelegate(prefKey,defaultValue, StorableType.Long)
    fun stringSetPref(prefKey: String,defaultValue: Set<String> = HashSet()) = GenericPrefDelegate(prefKey, defaultValue, StorableType.StringSet)
    /**
     * Non-primitive values are stored as JSON strings and read back with the property's return type.
     */
    fun <T> objectPref(prefKey: String,defaultValue: T?=null) = GenericPrefDelegate(prefKey, defaultValue, StorableType.Object)

    /**
     * Inner, so each delegate uses the outer instance's prefs, gson and listeners. defaultValue
     * must have the Kotlin type that matches type, because getValue casts it to that type.
     */
    inner class GenericPrefDelegate<T>(prefKey: String,
                                       private val defaultValue:T,
                                       private val type: StorableType
    ) : PrefDelegate<T>(prefKey) {

        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: Any?, property: KProperty<*>): T {
            return when(type){
                StorableType.String -> prefs.getString(prefKey,defaultValue  as String?)
                StorableType.Int -> prefs.getInt(prefKey, defaultValue as Int)
                StorableType.Float -> prefs.getFloat(prefKey,defaultValue as Float)
                StorableType.Boolean -> prefs.getBoolean(prefKey,defaultValue as Boolean)
                StorableType.Long -> prefs.getLong(prefKey,defaultValue as Long)
                StorableType.StringSet -> prefs.getStringSet(prefKey, defaultValue as Set<String>)
                // The default is passed as the fallback JSON text. With a missing key and a null
                // default, Gson receives null and returns null. The target type comes from the
                // property's declared return type, so generic arguments such as List<Foo> are
                // kept.
                StorableType.Object -> gson.fromJson(prefs.getString(prefKey,defaultValue as String?), property.returnType.javaType )
            } as T
        }

        @Suppress("UNCHECKED_CAST")
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {


            when (type) {
                // apply() updates the in-memory values at once and writes to disk in the
                // background. Listeners are notified after every assignment, even when the value
                // is unchanged.
                StorableType.String -> prefs.edit().putString(prefKey, value as String?).apply().also { onPrefChanged(property) }
                StorableType.Int -> prefs.edit().putInt(prefKey, value as Int).apply().also { onPrefChanged(property) }
                StorableType.Float ->  prefs.edit().putFloat(prefKey, value as Float).apply().also { onPrefChanged(property) }
                StorableType.Boolean -> prefs.edit().putBoolean(prefKey, value as Boolean).apply().also { onPrefChanged(property) }
                StorableType.Long -> prefs.edit().putLong(prefKey, value as Long).apply().also { onPrefChanged(property) }
                StorableType.StringSet -> prefs.edit().putStringSet(prefKey, value as Set<String>).apply().also { onPrefChanged(property) }
                // A null value is serialized by Gson as the text "null", which reads back as null.
                StorableType.Object -> prefs.edit().putString(prefKey, gson.toJson(value)).apply().also { onPrefChanged(property) }
            }

        }
    }

    /**
     * The operator signatures let any subclass be used as a property delegate with the by keyword.
     */
    abstract class PrefDelegate<T>(val prefKey: String) {
        abstract operator fun getValue(thisRef: Any?, property: KProperty<*>): T
        abstract operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T)
    }

    enum class StorableType {
        String, Int, Float, Boolean, Long, StringSet, Object
    }
    /**
     *    clears all the saved values
     */
    fun clearAll() {
        // Removes every key in this file without notifying listeners.
        prefs.edit().clear().apply()
    }
}
