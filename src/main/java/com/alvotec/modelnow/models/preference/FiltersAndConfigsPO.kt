/*
 * Turns one JSON settings object into filter and user-type lists. The constructor passes the
 * "models", "users" and "castings" sub-objects to three nested holders, which are built in that
 * order as the properties initialize. Each holder fills its lists once in its init block. A list
 * is filled either by Gson with a TypeToken for the list type, or by BaseObject helpers that turn
 * each key/value pair of a JSON object into an id/name pair. Ages and heights come from
 * string-array resources rather than JSON, and they are keyed by numbers counted up from an
 * integer resource.
 */
package com.alvotec.modelnow.models.preference

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.alvotec.modelnow.R
import com.alvotec.modelnow.utils.extentions.getAppContext

class FiltersAndConfigsPO(jsonData: JsonObject, gson: Gson) {
    /**
     * When Gson builds subclasses such as Gender, it maps the JSON "id" to key and "name" to
     * value. toString returns value, so a list of these shows the names.
     */
    open class BaseObject<T>(@SerializedName("id") val key: String, @SerializedName("name") val value: T) {
        override fun toString(): String {
            return value.toString()
        }

        companion object {
            /**
             * When reversed, each entry's value becomes the key and its key becomes the value.
             */
            fun <T> jsonToArray(json: JsonObject?, reversed: Boolean = false): List<T> {
                // A null object gives an empty list. Every value is read with asString, so a
                // nested object or array value makes Gson throw. The cast to T is unchecked:
                // callers ask for BaseObject<String> and map each item to a subclass afterwards.
                val list = mutableListOf<T>()
                json?.keySet()?.forEach { k ->
                    k?.let {
                        json.get(k)?.also { v ->
                            if (reversed) {
                                list.add(BaseObject(v.asString, k) as T)
                            } else {
                                list.add(BaseObject(k, v.asString) as T)
                            }
                        }
                    }
                }
                return list
            }

            /**
             * Pairs each array string with a key counted up from the integer resource. For
             * example, a start of 18 and the strings ["a","b"] give the keys "18" and "19".
             */
            fun <T> resArrayToBaseObjectList(arrayId: Int, startIndexId: Int): List<T> {
                var start = getAppContext().resources.getInteger(startIndexId)

                val list = mutableListOf<T>()
                val array = getAppContext().resources.getStringArray(arrayId)
                array.forEach { t ->
                    list.add(BaseObject(start.toString(), t) as T)
                    start++
                }
                return list
            }
        }
    }

    class ModelFilters(modelsJsonData: JsonObject, gson: Gson) {
        var gender: List<Gender> = emptyList()
        var categories: List<Category> = emptyList()
        var disciplines: List<Discipline> = emptyList()
        var ethnicities: List<Ethnicity> = emptyList()
        var hairs: List<Hair> = emptyList()
        var ages: List<Age> = emptyList()
        var shoes: List<Shoes> = emptyList()
        var heights: List<Height> = emptyList()
        var countries: List<Country> = emptyList()

        init {
            // Gender, Category, Ethnicity and Country come from JSON arrays of objects through
            // Gson. Discipline, Hair and Shoes are read from a plain key/value object instead.
            gender = gson.fromJson(modelsJsonData.get("genders"), object : TypeToken<List<Gender>>() {}.type)
            categories = gson.fromJson(modelsJsonData.get("categories"), object : TypeToken<List<Category>>() {}.type)
            disciplines = BaseObject.jsonToArray<BaseObject<String>>(modelsJsonData.getAsJsonObject("disciplines")).map { Discipline(it.key, it.value) }
            ethnicities = gson.fromJson(modelsJsonData.get("ethnicities"), object : TypeToken<List<Ethnicity>>() {}.type)
            hairs = BaseObject.jsonToArray<BaseObject<String>>(modelsJsonData.getAsJsonObject("hairs")).map { Hair(it.key, it.value) }
            shoes = BaseObject.jsonToArray<BaseObject<String>>(modelsJsonData.getAsJsonObject("shoes")).map { Shoes(it.key, it.value) }
            countries = gson.fromJson(modelsJsonData.get("countries"), object : TypeToken<List<Country>>() {}.type)

            // Each ages string is parsed with toInt, so every entry must be a whole number.
            // Otherwise construction throws NumberFormatException.
            ages = BaseObject.resArrayToBaseObjectList<BaseObject<String>>(R.array.ages_array, R.integer.start_index_key_of_ages_map).map { Age(it.key, it.value.toInt()) }
            heights = BaseObject.resArrayToBaseObjectList<BaseObject<String>>(R.array.heights_map, R.integer.start_index_key_of_heights_map).map { Height(it.key, it.value) }
        }

        class Gender(key: String, value: String) : BaseObject<String>(key, value)
        class Category(key: String, value: String) : BaseObject<String>(key, value)
        class Discipline(key: String, value: String) : BaseObject<String>(key, value)
        class Ethnicity(key: String, value: String) : BaseObject<String>(key, value)
        class Hair(key: String, value: String) : BaseObject<String>(key, value)
        class Age(key: String, value: Int = 0) : BaseObject<Int>(key, value)
        class Shoes(key: String, value: String) : BaseObject<String>(key, value)
        class Height(key: String, value: String) : BaseObject<String>(key, value)
        /**
         * Country is not a BaseObject. Gson fills it by field name, and toString shows name.
         */
        class Country(val iso: String, val name: String, val continent: String) {
            override fun toString(): String {
                return name
            }
        }
    }

    class UserTypes(usersJsonData: JsonObject, gson: Gson) {
        var modelTypes: List<UserType.Model> = emptyList()
        var memberTypes: List<UserType.Member> = emptyList()

        init {
            // If there is no "types" object, both lists stay empty. Inside it, "model" and
            // "pro_member" are arrays of objects, and every key/value pair of those objects
            // becomes one entry.
            usersJsonData.getAsJsonObject("types")?.let {
                modelTypes = UserType.jsonArrayToArray<BaseObject<String>>(it.getAsJsonArray("model")).map { t -> UserType.Model(t.key, t.value) }
                memberTypes = UserType.jsonArrayToArray<BaseObject<String>>(it.getAsJsonArray("pro_member")).map { t -> UserType.Member(t.key, t.value) }
            }
        }

        open class UserType(key: String, value: String) : BaseObject<String>(key, value) {

            /**
             * Returns true only for the Model subclass. Member and plain UserType instances give
             * false.
             */
            fun isModel(): Boolean {
                return this is Model
            }

            companion object {
                /**
                 * Works like BaseObject.jsonToArray but goes through an array of objects. A null
                 * array gives an empty list, and an element that is not a JsonObject throws
                 * ClassCastException.
                 */
                fun <T> jsonArrayToArray(json: JsonArray?, reversed: Boolean = false): List<T> {
                    val list = mutableListOf<T>()
                    json?.forEach { array ->
                        (array as JsonObject).run {
                            keySet()?.forEach { k ->
                                k?.let {
                                    get(k)?.also { v ->
                                        if (reversed) {
                                            list.add(BaseObject(v.asString, k) as T)
                                        } else {
                                            list.add(BaseObject(k, v.asString) as T)
                                        }
                                    }
                                }
                            }

                        }
                    }
                    return list
                }
            }

            class Model(key: String, value: String) : UserType(key, value)
            class Member(key: String, value: String) : UserType(key, value)
        }

    }

    class CastingFilters(castingsJsonData: JsonObject) {
        var paymentTypes: List<PaymentType> = emptyList()
        var jobTypes: List<JobType> = emptyList()

        init {
            // A missing "payment_type" or "job_type" makes getAsJsonObject return null, and
            // jsonToArray then leaves that list empty.
            paymentTypes = BaseObject.jsonToArray<BaseObject<String>>(castingsJsonData.getAsJsonObject("payment_type")).map { PaymentType(it.key, it.value) }
            jobTypes = BaseObject.jsonToArray<BaseObject<String>>(castingsJsonData.getAsJsonObject("job_type")).map { JobType(it.key, it.value) }
        }

        class PaymentType(key: String, value: String) : BaseObject<String>(key, value)
        class JobType(key: String, value: String) : BaseObject<String>(key, value)
    }

    /**
     * These run after the nested class declarations, in the order shown. Each call passes one
     * named sub-object of the root JSON to its holder.
     */
    var modelFilters = ModelFilters(jsonData.getAsJsonObject("models"), gson)
    var userTypes = UserTypes(jsonData.getAsJsonObject("users"), gson)
    var castingFilters = CastingFilters(jsonData.getAsJsonObject("castings"))
}
