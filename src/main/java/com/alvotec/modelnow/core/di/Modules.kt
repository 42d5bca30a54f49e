/*
 * Declares the Koin modules that build the app's object graph: API services, a shared photo upload
 * helper, repositories, billing and filter helpers, and view models. Each `get()` is resolved by
 * type when an instance is first requested, so the order of modules and declarations does not
 * matter. Every requested type must be registered in some loaded module, or Koin throws at
 * resolution time. `single` keeps one instance per Koin container, `factory` builds a new one per
 * request, and `viewModel` ties an instance to its Android ViewModel owner.
 */
package com.alvotec.modelnow.core.di

import com.alvotec.modelnow.core.network.apiServices.BasicApiService
import com.alvotec.modelnow.core.network.apiServices.CastingApiService
import com.alvotec.modelnow.core.network.apiServices.ConversationApiService
import com.alvotec.modelnow.core.network.apiServices.ModelApiService
import com.alvotec.modelnow.core.network.apiServices.PhotoApiService
import com.alvotec.modelnow.utils.billing.BillingClientLifecycle
import com.alvotec.modelnow.view.main.modelsFeed.ModelsFilterManager
import com.alvotec.modelnow.viewModel.repositories.BasicRepository
import com.alvotec.modelnow.viewModel.repositories.CastingRepository
import com.alvotec.modelnow.viewModel.repositories.ConversationRepository
import com.alvotec.modelnow.viewModel.repositories.ModelRepository
import com.alvotec.modelnow.viewModel.viewModels.auth.ForgotPasswordViewModel
import com.alvotec.modelnow.viewModel.viewModels.helper.PhotoUploadHelper
import com.alvotec.modelnow.viewModel.viewModels.main.ModelsFeedViewModel
import com.alvotec.modelnow.core.preference.Preference
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val appModule = module(moduleDeclaration = AppModule)

val apiService = module(moduleDeclaration = ApiServiceModule)

val apiHelpersModule = module {
    // As a `single`, this one helper instance is injected into both ModelRepository and
    // CastingRepository.
    single { PhotoUploadHelper(get<PhotoApiService>()) }
}

val repoModule = module {
    single(definition = RefreshTokenRepositoryDefinition)
    single(definition = AuthRepositoryDefinition)
    single(definition = ConfigsRepositoryDefinition)
    single(definition = UserRepositoryDefinition)
    // The named arguments only pin which constructor parameter gets which dependency; each one is
    // still looked up by its type parameter.
    single {
        ModelRepository(
            modelApiService = get<ModelApiService>(),
            photoUploadHelper = get<PhotoUploadHelper>(),
            preference = get<Preference>()
        )
    }
    single {
        CastingRepository(
            castingApiService = get<CastingApiService>(),
            photoUploadHelper = get<PhotoUploadHelper>(),
            preference = get<Preference>()
        )
    }
    single {
        BasicRepository(
            basicApiService = get<BasicApiService>(),
            preference = get<Preference>()
        )
    }

    single {
        ConversationRepository(
            conversationApiService = get<ConversationApiService>(),
            preference = get<Preference>()
        )
    }
}

val useCaseModule = module {
    // As a `factory`, every injection point gets its own BillingClientLifecycle.
    // `androidApplication()` fails unless Koin was started with an Android context.
    factory { BillingClientLifecycle(androidApplication(), get()) }
    // A `single`, so every class that injects ModelsFilterManager gets the same instance.
    single { ModelsFilterManager(get()) }
}

val viewModels= module {
    viewModel{ ForgotPasswordViewModel(get()) }
    // The three `get()` calls resolve by the constructor's parameter types, so each parameter
    // needs a matching registration.
    viewModel{ ModelsFeedViewModel(get(), get(), get()) }
    // Definitions passed as values behave like the inline lambdas above; each gets a fresh view
    // model per owner and reuses it while that owner lives.
    viewModel(definition = MainViewModelDefinition)
    viewModel(definition = LoginSignUpViewModelDefinition)
    viewModel(definition = LoginEmailViewModelFactory)
    viewModel(definition = SignUpEmailViewModelDefinition)
    viewModel(definition = UserTypeSelectionViewModelDefinition)
    viewModel(definition = ModelPersonalInfoViewModelDefinition)
    viewModel(definition = ModelAdditionalInfoViewModelDefinition)
    viewModel(definition = MemberPersonalInfoViewModelDefinition)
    viewModel(definition = UploadAvatarViewModelDefinition)
    viewModel(definition = LogoutEmailViewModelFactory)
    viewModel(definition = MyProfileViewModelFactory)
    viewModel(definition = EditModelProfileViewModelDefinition)
    viewModel(definition = EditProProfileViewModelFactory)
    viewModel(definition = BasicViewModelFactory)
    viewModel(definition = ModelFilterAndSortViewModelFactory)
    viewModel(definition = FilterMapViewModelFactory)
    viewModel(definition = ModelDetailsViewModelFactory)
    viewModel(definition = RateModelsViewModelFactory)
    viewModel(definition = CastingsFeedViewModelFactory)
    viewModel(definition = CastingsFilterAndSortViewModelFactory)
    viewModel(definition = CastingDetailsViewModelFactory)
    viewModel(definition = CreateCastingViewModelFactory)
    viewModel(definition = CastingApplicantsViewModelFactory)
    viewModel(definition = ConversationViewModelDefinition)
    viewModel(definition = SubscriptionViewModelDefinition)
}
