/*
 * Declares the Koin modules that wire the app's object graph. OkHttp and Retrofit clients feed the
 * Retrofit API service interfaces, those feed repository implementations bound to their
 * interfaces, and use cases and view models receive these through get(). Most definitions are
 * app-wide singletons. The SplashScreen scope instead builds its own lifecycle-tied client,
 * Retrofit and token service. Koin resolves lazily, so a dependency only has to be registered in
 * some loaded module before its first lookup, whatever order the modules are declared in.
 */
package com.alvotec.modelnow.core.di

import android.content.SharedPreferences
import com.alvotec.modelnow.core.network.Network
import com.alvotec.modelnow.core.network.apiServices.AuthApiService
import com.alvotec.modelnow.core.network.apiServices.BasicApiService
import com.alvotec.modelnow.core.network.apiServices.CastingApiService
import com.alvotec.modelnow.core.network.apiServices.ConfigurationApiService
import com.alvotec.modelnow.core.network.apiServices.ConversationApiService
import com.alvotec.modelnow.core.network.apiServices.ModelApiService
import com.alvotec.modelnow.core.network.apiServices.PhotoApiService
import com.alvotec.modelnow.core.network.apiServices.TokenApiService
import com.alvotec.modelnow.core.network.apiServices.UserApiService
import com.alvotec.modelnow.viewModel.viewModels.helper.PhotoUploadHelper
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

val appModule = module {
    singleOf(::HomeUseCase)
    singleOf(::BookingUseCase)
    singleOf(::ExploreUseCase)
    singleOf(::AuthUseCase)
    singleOf(::ProfileUseCase)

    // Instagram
    singleOf(::InstagramRepository)
    singleOf(::InstagramHelper)
}

val networkModule = module {
    single { OkHttpClient() }
    // SessionManager resolves AuthRepository, which is bound in repoModule, so that module must be
    // loaded wherever this one is.
    single { SessionManager(context = androidContext(), authRepository = get()) }

    // This is the unqualified Retrofit. Every get<Retrofit>() without a qualifier below, including
    // all services in apiService except the token one, receives this single instance and the
    // shared SessionManager.
    single {
        Network.createRetrofit(
            okHttpClient = get(),
            baseUrl = BuildConfig.BACKEND_BASE_URL,
            sessionManager = get()
        )
    }

    // Definitions in this block exist only inside a SplashScreen scope and are dropped when that
    // scope closes. getSource returns the screen that owns the scope, and !! throws if the scope
    // was created without one.
    scope<SplashScreen> {
        scoped(named(SPLASH_OK_HTTP)) {
            Network.createOkHttpClient(lifecycle = getSource<SplashScreen>()!!.lifecycle)
        }

        // The named qualifiers keep this client and Retrofit separate from the unqualified
        // app-wide ones. Because of them, a plain get<Retrofit>() inside the scope still resolves
        // the shared instance, not this one.
        scoped(named(SPLASH_RETROFIT)) {
            Network.createRetrofit(
                okHttpClient = get(named(SPLASH_OK_HTTP)),
                baseUrl = BuildConfig.BACKEND_BASE_URL,
                sessionManager = get<SessionManager>()
            )
        }

        // The get() in TokenRepositoryImpl is resolved from this scope before the root, so it
        // receives this splash TokenApiService rather than the app-wide one.
        scoped { Network.createApiService(get<Retrofit>(named(SPLASH_RETROFIT)), TokenApiService::class.java) }
        scoped<TokenRepository> { TokenRepositoryImpl(get()) }
    }
}

val apiService = module {
    // Token refresh calls go through the dedicated "RefreshTokenOnly" Retrofit instance
    single { Network.createApiService(get<Retrofit>(named("RefreshTokenOnly")), TokenApiService::class.java) }
    // Each service is a singleton, so every repository asking for the same interface shares one
    // proxy.
    single { Network.createApiService(get<Retrofit>(), AuthApiService::class.java) }
    single { Network.createApiService(get<Retrofit>(), UserApiService::class.java) }
    single { Network.createApiService(get<Retrofit>(), ModelApiService::class.java) }
    single { Network.createApiService(get<Retrofit>(), CastingApiService::class.java) }
    single { Network.createApiService(get<Retrofit>(), ConfigurationApiService::class.java) }
    single { Network.createApiService(get<Retrofit>(), BasicApiService::class.java) }
    single { Network.createApiService(get<Retrofit>(), ConversationApiService::class.java) }
    single { Network.createApiService(get<Retrofit>(), PhotoApiService::class.java) }
}

val apiHelpersModule = module {
    single { PhotoUploadHelper(get<PhotoApiService>()) }
}

/**
 * bind makes each implementation resolvable by its interface as well as its own class.
 * Constructors that declare AuthRepository, for example, get this same singleton.
 */
val repoModule = module {
    singleOf(::AuthRepositoryImpl) bind AuthRepository::class
    singleOf(::ConfigurationRepositoryImpl) bind ConfigurationRepository::class
    singleOf(::ConversationRepositoryImpl) bind ConversationRepository::class
    singleOf(::CastingRepositoryImpl) bind CastingRepository::class
    singleOf(::BasicRepositoryImpl) bind BasicRepository::class
    singleOf(::PhotoRepositoryImpl) bind PhotoRepository::class
    singleOf(::UserRepositoryImpl) bind UserRepository::class
    singleOf(::ModelRepositoryImpl) bind ModelRepository::class

}

val useCaseModule = module {
    singleOf(::CreateConversationUseCase)
    singleOf(::SendMessageUseCase)
    singleOf(::GetConversationUseCase)
    singleOf(::FetchUserConversationsUseCase)
    singleOf(::MarkConversationReadUseCase)
}

/**
 * viewModel definitions are retained by the requesting owner's ViewModelStore rather than shared
 * app-wide. Those inside scope<...> blocks resolve only from that activity's or App's scope.
 */
val viewModels = module {
    // Shared ViewModels
    viewModel { SnackbarVM() }
    viewModel { ConfigurationViewModel(get(), get()) }

    // Auth screens
    scope<OrganizationActivity> {
        viewModel { SignInViewModel(get(), get(), get()) }
    }
    scope<EmailActivity> {
        viewModel { SignUpViewModel(get(), get(), get()) }
    }

    // Organization Termination ViewModels
    viewModel {
        OrganizationTerminationViewModel(
            repo = get(),
            authRepository = get()
        )
    }

    viewModel { TeamPlanViewModel(get(), get()) }
    viewModel { TeamPlanListingViewModel(get(), get(), get()) }
    viewModel { TeamPlanDetailViewModel(get(), androidApplication()) }

    viewModel { CreateConversationViewModel(get(), get()) }
    // Each positional get() is resolved by the matching constructor parameter's type, so
    // reordering parameters needs no change here unless the types themselves change.
    viewModel { NotificationViewModel(get(), get(), get(), get(), get(),get(), get()) }
    viewModel { ModifyConversationViewModel(get(), get()) }
    viewModel { CompanyProfileViewModel() }

    // Main App Activity ViewModels
    scope<App> {
        viewModel {
            BookingListingViewModel(
                homeUseCase = get(),
                bookingUseCase = get(),
                configurationRepo = get(),
                exploreUseCase = get()
            )
        }

        viewModel { BookingViewModel(get(), get(), get()) }
        viewModel { InboxViewModel(get(), get(), get(), get(), get(), get()) }
        viewModel { ProfileViewModel(get(), androidApplication(), get()) }
        viewModel {
            ExplorerViewModel(exploreUseCase = get(), configurationRepo = get())
        }
    }

    viewModel { ResourcesViewModel() }
}

val classes = module {
    // With this binding, any get<SharedPreferences>() in the graph returns this AnalyticsUtil
    // singleton.
    singleOf(::AnalyticsUtil) bind SharedPreferences::class
}
