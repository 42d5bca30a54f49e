/*
 * Wraps the authentication and onboarding network calls, and keeps sign-up progress in local
 * preferences. Each network method returns a cold flow. When collected, the flow makes one API
 * call or Facebook Graph request and emits its single NetResult, picking the endpoint from the
 * request's auth type or subtype. The local methods share one stored UserSignUpPO: saveUserType
 * creates it, the save*Info methods each read it, set their fields and write it back, and
 * clearUserSignUpPO removes it. saveAccessToken stores a TokenResponse, the type that login and
 * registerUser emit on success.
 */
package com.alvotec.modelnow.viewModel.repositories

import android.os.Bundle
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.alvotec.modelnow.core.network.apiServices.AuthApiService
import com.alvotec.modelnow.core.preference.Preference
import com.alvotec.modelnow.models.NetResult
import com.alvotec.modelnow.models.Problem
import com.alvotec.modelnow.models.network.requests.AccountInformationRequest
import com.alvotec.modelnow.models.network.requests.AuthType
import com.alvotec.modelnow.models.network.requests.LoginRequest
import com.alvotec.modelnow.models.network.requests.RegisterUserRequest
import com.alvotec.modelnow.models.network.responses.FillAccountInformationResponse
import com.alvotec.modelnow.models.network.responses.TokenResponse
import com.alvotec.modelnow.models.network.responses.toTokenPo
import com.alvotec.modelnow.models.preference.FiltersAndConfigsPO
import com.alvotec.modelnow.models.preference.UserSignUpPO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Both dependencies come from the constructor and the class holds no state of its own, so all
 * sign-up progress lives in preference.
 */
class AuthRepository(
    private val loginApiService: AuthApiService,
    private val preference: Preference
) {

    /**
     * The API call runs only when the returned flow is collected, not when login is called, and
     * each new collection repeats it. signUpType decides which credential is sent: fbid for
     * Facebook, gtoken for Google, email and password otherwise, with os and pushToken sent in all
     * three cases.
     */
    suspend fun login(loginRequest: LoginRequest): Flow<NetResult<TokenResponse>> {
        return flow {
            when (loginRequest.signUpType) {
                AuthType.FACEBOOK -> {
                    emit(
                        loginApiService.loginViaFaceBook(
                            loginRequest.fbid,
                            loginRequest.os,
                            loginRequest.pushToken
                        )
                    )
                }
                AuthType.GOOGLE -> {
                    emit(
                        loginApiService.loginViaGoogle(
                            loginRequest.gtoken,
                            loginRequest.os,
                            loginRequest.pushToken
                        )
                    )
                }
                else -> {
                    // Every signUpType that is neither FACEBOOK nor GOOGLE lands here, so a
                    // request with such a type must carry its email and password.
                    emit(
                        loginApiService.loginEmail(
                            loginRequest.email,
                            loginRequest.password,
                            loginRequest.os,
                            loginRequest.pushToken
                        )
                    )
                }
            }
        }
    }

    /**
     * Like login, logout, checkEmailExistence and resetPassword each wrap one service call in a
     * flow that emits its NetResult once per collection.
     */
    suspend fun logout(refreshToken: String): Flow<NetResult<Any>> = flow {
        emit(loginApiService.logout(refreshToken))
    }

    suspend fun checkEmailExistence(email: String): Flow<NetResult<Boolean>> = flow {
        emit(loginApiService.checkEmailExistence(email))
    }

    suspend fun resetPassword(email: String): Flow<NetResult<Any>> = flow {
        emit(loginApiService.resetPassword(email))
    }

    /**
     * All four credential fields are passed as given, whichever sign-up path is used, and the
     * service decides which of them matter.
     */
    suspend fun registerUser(registerUserRequest: RegisterUserRequest): Flow<NetResult<TokenResponse>> {
        return flow {
            emit(
                loginApiService.registerUser(
                    registerUserRequest.email,
                    registerUserRequest.password,
                    registerUserRequest.fbid,
                    registerUserRequest.gtoken
                )
            )
        }
    }

    /**
     * Asks the Graph API only for the id and email fields of the user behind accessToken, and
     * emits one NetResult holding them as Pair(id, email).
     */
    suspend fun getFacebookUserData(accessToken: AccessToken): Flow<NetResult<Pair<String, String>>> {
        return flow {
            Timber.d("FB handleFacebookAccessToken:$accessToken")
            // The request is executed synchronously below, so the callback does nothing
            val request = GraphRequest.newMeRequest(accessToken) { jsonObject, response ->
            }
            val parameters = Bundle()
            parameters.putString("fields", "id,email")
            request.parameters = parameters
            // executeAndWait blocks until the Graph response arrives, and the flow has no flowOn,
            // so that wait happens on the thread of whoever collects it.
            val response = request.executeAndWait()

            // Success needs both no error and a JSON body. A missing field does not cause a
            // failure: optString returns an empty string, so a body with an id but no email gives
            // Pair(id, "").
            val pairData = if (response.error == null && response.jsonObject != null) {
                val id = response.jsonObject?.optString("id") ?: ""
                val email = response.jsonObject?.optString("email") ?: ""
                NetResult.Success(Pair(id, email))
            } else {
                // This branch also runs when there is no error object but the body is null, and
                // then it carries a null errorCode and an empty message.
                NetResult.Error.Failure(
                    response.error?.errorCode,
                    Problem(response.error?.errorMessage ?: "")
                )
            }

            emit(pairData)
        }
    }

    /**
     * Sends the request to one of two endpoints, chosen by its subtype. Models send names, gender,
     * ethnicity, height and birth date; members send name, website and description. Both send the
     * shared contact, consent and location fields.
     */
    suspend fun fillAccountInformation(accountInformationRequest: AccountInformationRequest)
            : Flow<NetResult<FillAccountInformationResponse>> {

        return flow {
            // The branches are if/else if with no else, so a request of any other subtype produces
            // a flow that completes without emitting anything.
            if (accountInformationRequest is AccountInformationRequest.ModelAccountInformationRequest) {
                // displayName is built from the two name parts, so "Ana" and "Lee" give "Ana Lee".
                emit(
                    loginApiService.fillModelAccountInformation(
                        userType = accountInformationRequest.userType,
                        mobile = accountInformationRequest.mobile,
                        terms = accountInformationRequest.terms,
                        notificationsAccount = accountInformationRequest.notificationsAccount,
                        notificationsOffers = accountInformationRequest.notificationsOffers,
                        countryName = accountInformationRequest.countryName,
                        cityName = accountInformationRequest.cityName,
                        countryIso = accountInformationRequest.countryIso,
                        stateName = accountInformationRequest.stateName,
                        countyName = accountInformationRequest.countyName,
                        latitude = accountInformationRequest.latitude,
                        longitude = accountInformationRequest.longitude,
                        firstName = accountInformationRequest.firstName,
                        lastName = accountInformationRequest.lastName,
                        displayName = "${accountInformationRequest.firstName} ${accountInformationRequest.lastName}",
                        gender = accountInformationRequest.gender,
                        ethnicityId = accountInformationRequest.ethnicityId,
                        heightId = accountInformationRequest.height,
                        dateOfBirth = accountInformationRequest.dateOfBirth
                    )
                )
            } else if (accountInformationRequest is AccountInformationRequest.MemberAccountInformationRequest) {
                // Members send their single name field as name without changing it.
                emit(
                    loginApiService.fillMemberAccountInformation(
                        userType = accountInformationRequest.userType,
                        mobile = accountInformationRequest.mobile,
                        terms = accountInformationRequest.terms,
                        notificationsAccount = accountInformationRequest.notificationsAccount,
                        notificationsOffers = accountInformationRequest.notificationsOffers,
                        countryName = accountInformationRequest.countryName,
                        cityName = accountInformationRequest.cityName,
                        countryIso = accountInformationRequest.countryIso,
                        stateName = accountInformationRequest.stateName,
                        countyName = accountInformationRequest.countyName,
                        latitude = accountInformationRequest.latitude,
                        longitude = accountInformationRequest.longitude,
                        name = accountInformationRequest.name,
                        website = accountInformationRequest.website,
                        description = accountInformationRequest.description
                    )
                )
            }
        }
    }

    /**
     * Converts the response with toTokenPo and writes it to preference on the IO dispatcher,
     * suspending the caller until the write finishes.
     */
    suspend fun saveAccessToken(tokenResponse: TokenResponse) {
        withContext(Dispatchers.IO) {
            preference.tokens = tokenResponse.toTokenPo()
        }
    }

    /**
     * Starts a new sign-up object from the chosen type, replacing any stored one, so earlier
     * progress is dropped. It must run before the save*Info methods, which do nothing when no
     * object exists. Unlike saveAccessToken, it writes on the caller's context.
     */
    suspend fun saveUserType(userType: FiltersAndConfigsPO.UserTypes.UserType) {
        preference.userSignUpObject = UserSignUpPO(userType, userType.isModel())
    }

    /**
     * Stores the model's names, phone and location in the sign-up object and leaves member-only
     * fields such as name and website as they were.
     */
    fun saveModelPersonalInfo(
        firstName: String,
        lastName: String,
        phoneNumber: String,
        country: String,
        countryIso: String,
        city: String,
        state: String?,
        county: String?,
        latitude: Float?,
        longitude: Float?
    ) {
        // With no stored sign-up object the call quietly does nothing. Otherwise the fields are
        // set and the object is assigned back to preference, which is the step that persists them.
        getUserSignUpPO()?.let { signUpPO ->
            signUpPO.firstName = firstName
            signUpPO.lastName = lastName
            signUpPO.phoneNumber = phoneNumber
            signUpPO.countryName = country
            signUpPO.countryIso = countryIso
            signUpPO.cityName = city
            signUpPO.stateName = state
            signUpPO.countyName = county
            signUpPO.latitude = latitude
            signUpPO.longitude = longitude
            preference.userSignUpObject = signUpPO
        }
    }

    /**
     * Member counterpart of saveModelPersonalInfo: it saves name and website instead of first and
     * last names. It also records the two notification choices, which models set in
     * saveModelAdditionalInfo instead.
     */
    fun saveMemberPersonalInfo(
        name: String,
        phoneNumber: String,
        website: String,
        notificationsAccount: Boolean?,
        notificationsOffers: Boolean?,
        country: String,
        countryIso: String,
        city: String,
        state: String?,
        county: String?,
        latitude: Float?,
        longitude: Float?
    ) {
        getUserSignUpPO()?.let { signUpPO ->
            signUpPO.name = name
            signUpPO.phoneNumber = phoneNumber
            signUpPO.website = website
            signUpPO.countryName = country
            signUpPO.countryIso = countryIso
            signUpPO.cityName = city
            signUpPO.stateName = state
            signUpPO.countyName = county
            signUpPO.latitude = latitude
            signUpPO.longitude = longitude
            signUpPO.notificationsAccount = notificationsAccount
            signUpPO.notificationsOffers = notificationsOffers
            preference.userSignUpObject = signUpPO
        }
    }

    /**
     * Adds the model's physical details and notification choices to the same stored object. The
     * nullable flags are stored as given, so passing null overwrites an earlier choice.
     */
    fun saveModelAdditionalInfo(
        gender: String,
        dateOfBirth: String,
        ethnicity: String,
        height: String,
        notificationsAccount: Boolean?,
        notificationsOffers: Boolean?
    ) {
        getUserSignUpPO()?.let { signUpPO ->
            signUpPO.gender = gender
            signUpPO.dateOfBirth = dateOfBirth
            signUpPO.ethnicity = ethnicity
            signUpPO.height = height
            signUpPO.notificationsAccount = notificationsAccount
            signUpPO.notificationsOffers = notificationsOffers
            preference.userSignUpObject = signUpPO
        }
    }

    /**
     * Returns whatever preference holds, which is null before saveUserType or after
     * clearUserSignUpPO.
     */
    fun getUserSignUpPO(): UserSignUpPO? {
        return preference.userSignUpObject
    }

    /**
     * After this call the save*Info methods do nothing until saveUserType creates a new object.
     */
    fun clearUserSignUpPO() {
        preference.userSignUpObject = null
    }

    /**
     * Reads preference.userData rather than the sign-up object, so it ignores the flag set by
     * saveUserType and gives null when userData is null.
     */
    fun isModel(): Boolean? {
        return preference.userData?.isModel()
    }
}
