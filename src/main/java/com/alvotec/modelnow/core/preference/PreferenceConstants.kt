/*
 * Holds the store name and the key strings that Preference passes to its delegates. Changing a
 * value makes previously saved data under the old key unreachable.
 */
package com.alvotec.modelnow.core.preference

class PreferenceConstants {
    companion object {
        const val PREFERENCE_NAME = "mm_default_pref"


        const val KEY_FIRST_TIME_APP_OPEN = "mm_first_time_app_open"

        const val KEY_USER_DATA = "mm_user_data"

        const val KEY_TOKEN = "mm_tokens"

        const val KEY_FILTERS_AND_CONFIGS = "mm_filters_and_configs"

        const val KEY_USER_SIGN_UP_OBJECT = "mm_user_sign_up_object"

        const val KEY_MODEL_FILTER = "mm_model_filter"

        const val KEY_CASTING_FILTER = "mm_casting_filter"
    }
}
