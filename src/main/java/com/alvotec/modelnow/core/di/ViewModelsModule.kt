/*
 * Registers the app's screen view models with Koin by adding one factory for each to a module that
 * the caller supplies. Each view model has a private BeanDefinition in the root scope, with no
 * qualifier and no secondary types. Its lambda constructs the class and fetches the constructor
 * arguments from the container with get(). invoke passes every definition through the private
 * viewModel extension, which wraps it in a FactoryInstanceFactory and indexes it by its primary
 * type, so each lookup builds a fresh instance. Dependencies are resolved only when an instance is
 * requested, so the order of registration does not affect resolution.
 */
package com.alvotec.modelnow.core.di

import com.alvotec.modelnow.viewModel.viewModels.MainViewModel
import com.alvotec.modelnow.viewModel.viewModels.auth.ForgotPasswordViewModel
import com.alvotec.modelnow.viewModel.viewModels.auth.LoginEmailViewModel
import com.alvotec.modelnow.viewModel.viewModels.auth.LoginSignUpViewModel
import com.alvotec.modelnow.viewModel.viewModels.auth.LogoutEmailViewModel
import com.alvotec.modelnow.viewModel.viewModels.auth.MemberPersonalInfoViewModel
import com.alvotec.modelnow.viewModel.viewModels.auth.ModelAdditionalInfoViewModel
import com.alvotec.modelnow.viewModel.viewModels.auth.ModelPersonalInfoViewModel
import com.alvotec.modelnow.viewModel.viewModels.auth.SignUpEmailViewModel
import com.alvotec.modelnow.viewModel.viewModels.auth.UploadAvatarViewModel
import com.alvotec.modelnow.viewModel.viewModels.auth.UserTypeSelectionViewModel
import com.alvotec.modelnow.viewModel.viewModels.main.BasicViewModel
import com.alvotec.modelnow.viewModel.viewModels.main.CastingApplicantsViewModel
import com.alvotec.modelnow.viewModel.viewModels.main.CastingDetailsViewModel
import com.alvotec.modelnow.viewModel.viewModels.main.CastingsFeedViewModel
import com.alvotec.modelnow.viewModel.viewModels.main.CastingsFilterAndSortViewModel
import com.alvotec.modelnow.viewModel.viewModels.main.ConversationViewModel
import com.alvotec.modelnow.viewModel.viewModels.main.CreateCastingViewModel
import com.alvotec.modelnow.viewModel.viewModels.main.EditModelProfileViewModel
import com.alvotec.modelnow.viewModel.viewModels.main.EditProProfileViewModel
import com.alvotec.modelnow.viewModel.viewModels.main.FilterMapViewModel
import com.alvotec.modelnow.viewModel.viewModels.main.ModelDetailsViewModel
import com.alvotec.modelnow.viewModel.viewModels.main.ModelFilterAndSortViewModel
import com.alvotec.modelnow.viewModel.viewModels.main.ModelsFeedViewModel
import com.alvotec.modelnow.viewModel.viewModels.main.MyProfileViewModel
import com.alvotec.modelnow.viewModel.viewModels.main.RateModelsViewModel
import com.alvotec.modelnow.viewModel.viewModels.subscription.SubscriptionViewModel

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

/**
 * Implementing (Module) -> Unit lets the object be called like a function on a target module. It
 * keeps no mutable state, so calling it on two modules registers the same immutable definition
 * objects in both.
 */
internal object ViewModelsModule : (Module) -> Unit {
    /**
     * The property initializers below run when the object is initialized, which completes before
     * invoke can be entered. So every definition referenced here is already set even though it is
     * declared later in the file.
     */
    override fun invoke(module: Module) {
        // with(module) makes the passed module the receiver, which is what lets the private
        // Module.viewModel extension be called without a prefix.
        with(module) {
            // Each call indexes one definition and returns a pair that is dropped here. Because
            // the factory lambdas look up their dependencies only when run, these calls could be
            // reordered without changing what resolves.
            viewModel(getForgotPasswordViewModel)
            viewModel(getLoginViewModel)
            viewModel(getSignUpEmailViewModel)
            viewModel(getLoginSignUpViewModel)
            viewModel(getUserTypeSelectionViewModel)
            viewModel(getModelPersonalInfoViewModel)
            viewModel(getMemberPersonalInfoViewModel)
            viewModel(getModelAdditionalInfoViewModel)
            viewModel(getUploadAvatarViewModel)
            viewModel(getModelsFeedViewModel)
            viewModel(getModelFilterAndSortViewModel)
            viewModel(getFilterMapViewModel)
            viewModel(getModelDetailsViewModel)
            viewModel(getMyProfileViewModel)
            viewModel(getCastingsFeedViewModel)
            viewModel(getCastingsFilterAndSortViewModel)
            viewModel(getCastingDetailsViewModel)
            viewModel(getCastingApplicantsViewModel)
            viewModel(getCreateCastingViewModel)
            viewModel(getRateModelsViewModel)
            viewModel(getBasicViewModel)
            viewModel(getLogoutEmailViewModel)
            viewModel(getEditProProfileViewModel)
            viewModel(getEditModelProfileViewModel)
            viewModel(getSubscriptionViewModel)
            viewModel(getConversationViewModel)
            viewModel(getMainViewModel)
        }
    }

    // Registers the definition as a factory under its primary type, as Koin's viewModel DSL does.
    @OptIn(KoinInternalApi::class)
    private fun <T> Module.viewModel(definition: BeanDefinition<T>): Pair<Module, FactoryInstanceFactory<T>> {
        // A FactoryInstanceFactory runs the definition lambda on every resolution and caches
        // nothing, so how long a view model lives is up to whoever requests it.
        val factory = FactoryInstanceFactory(definition)
        // Without this indexing the definition would exist but could never be found. The mapping
        // key combines the primary type, the null qualifier and the root scope qualifier, and
        // nothing is indexed under secondary types because each list is empty.
        indexPrimaryType(factory)
        return Pair(this, factory)
    }

	/**
	 * Inside definition, get() infers the requested type from the constructor parameter it is
	 * assigned to. This one lookup runs on every construction, and a missing binding fails when
	 * the view model is requested, not when it is registered.
	 */
	private val getForgotPasswordViewModel = BeanDefinition<ForgotPasswordViewModel>(
		scopeQualifier = ScopeRegistry.rootScopeQualifier,
		primaryType = ForgotPasswordViewModel::class,
		qualifier = null,
		kind = Kind.Factory,
		definition = {
			ForgotPasswordViewModel(
				forgotPasswordUC = get()
			)
		},
		secondaryTypes = emptyList()
	)

	/**
	 * Three lookups run on each construction. If any one of the three types is unbound, resolving
	 * LoginEmailViewModel throws, even though registration here succeeded.
	 */
	private val getLoginViewModel = BeanDefinition<LoginEmailViewModel>(
		scopeQualifier = ScopeRegistry.rootScopeQualifier,
		primaryType = LoginEmailViewModel::class,
		qualifier = null,
		kind = Kind.Factory,
		definition = {
			LoginEmailViewModel(
				loginUC = get(),
                fetchUserInfoUC = get(),
                printLogUC = get()
			)
		},
        secondaryTypes = emptyList()
	)

	/**
	 * Two lookups. The fetchUserInfoUC argument requests the same parameter name as the login and
	 * conversation definitions; whether they get one shared instance depends on how that type is
	 * registered elsewhere.
	 */
	private val getSignUpEmailViewModel = BeanDefinition<SignUpEmailViewModel>(
		scopeQualifier = ScopeRegistry.rootScopeQualifier,
		primaryType = SignUpEmailViewModel::class,
		qualifier = null,
		kind = Kind.Factory,
		definition = {
			SignUpEmailViewModel(
				signUpUC = get(),
                fetchUserInfoUC = get()
			)
		},
		secondaryTypes = emptyList()
	)

	/**
	 * A single lookup for loginWithGoogleUC, resolved again each time a LoginSignUpViewModel is
	 * built.
	 */
	private val getLoginSignUpViewModel = BeanDefinition<LoginSignUpViewModel>(
		scopeQualifier = ScopeRegistry.rootScopeQualifier,
		primaryType = LoginSignUpViewModel::class,
		qualifier = null,
		kind = Kind.Factory,
		definition = {
			LoginSignUpViewModel(
				loginWithGoogleUC = get()
			)
		},
		secondaryTypes = emptyList()
	)

	/**
	 * With no constructor arguments, this lambda makes no lookups, so building the view model
	 * cannot fail for lack of a binding.
	 */
	private val getUserTypeSelectionViewModel = BeanDefinition<UserTypeSelectionViewModel>(
		scopeQualifier = ScopeRegistry.rootScopeQualifier,
		primaryType = UserTypeSelectionViewModel::class,
		qualifier = null,
		kind = Kind.Factory,
		definition = {
			UserTypeSelectionViewModel()
		},
		secondaryTypes = emptyList()
	)

	/**
	 * Because the kind is Factory, two requests for ModelPersonalInfoViewModel get two separate
	 * objects, and no state carries over between them through this container.
	 */
	private val getModelPersonalInfoViewModel = BeanDefinition<ModelPersonalInfoViewModel>(
		scopeQualifier = ScopeRegistry.rootScopeQualifier,
		primaryType = ModelPersonalInfoViewModel::class,
		qualifier = null,
		kind = Kind.Factory,
		definition = {
			ModelPersonalInfoViewModel()
		},
		secondaryTypes = emptyList()
	)

	/**
	 * No lookups; each request constructs a new MemberPersonalInfoViewModel directly.
	 */
	private val getMemberPersonalInfoViewModel = BeanDefinition<MemberPersonalInfoViewModel>(
		scopeQualifier = ScopeRegistry.rootScopeQualifier,
		primaryType = MemberPersonalInfoViewModel::class,
		qualifier = null,
		kind = Kind.Factory,
		definition = {
			MemberPersonalInfoViewModel()
		},
		secondaryTypes = emptyList()
	)

	/**
	 * No lookups; each request constructs a new ModelAdditionalInfoViewModel directly.
	 */
	private val getModelAdditionalInfoViewModel = BeanDefinition<ModelAdditionalInfoViewModel>(
		scopeQualifier = ScopeRegistry.rootScopeQualifier,
		primaryType = ModelAdditionalInfoViewModel::class,
		qualifier = null,
		kind = Kind.Factory,
		definition = {
			ModelAdditionalInfoViewModel()
		},
		secondaryTypes = emptyList()
	)

	/**
	 * No lookups; UploadAvatarViewModel is built without anything from the container.
	 */
	private val getUploadAvatarViewModel = BeanDefinition<UploadAvatarViewModel>(
		scopeQualifier = ScopeRegistry.rootScopeQualifier,
		primaryType = UploadAvatarViewModel::class,
		qualifier = null,
		kind = Kind.Factory,
		definition = {
			UploadAvatarViewModel()
		},
		secondaryTypes = emptyList()
	)

	/**
	 * One lookup, for getModelsUC.
	 */
	private val getModelsFeedViewModel = BeanDefinition<ModelsFeedViewModel>(
		scopeQualifier = ScopeRegistry.rootScopeQualifier,
		primaryType = ModelsFeedViewModel::class,
		qualifier = null,
		kind = Kind.Factory,
		definition = {
			ModelsFeedViewModel(
				getModelsUC = get()
			)
		},
		secondaryTypes = emptyList()
	)

	/**
	 * No lookups. As with every definition here, secondaryTypes is empty, so this one resolves
	 * only by its exact class, not by any supertype.
	 */
	private val getModelFilterAndSortViewModel = BeanDefinition<ModelFilterAndSortViewModel>(
		scopeQualifier = ScopeRegistry.rootScopeQualifier,
		primaryType = ModelFilterAndSortViewModel::class,
		qualifier = null,
		kind = Kind.Factory,
		definition = {
			ModelFilterAndSortViewModel()
		},
		secondaryTypes = emptyList()
	)

	/**
	 * No lookups; FilterMapViewModel is built with its no-argument constructor.
	 */
	private val getFilterMapViewModel = BeanDefinition<FilterMapViewModel>(
		scopeQualifier = ScopeRegistry.rootScopeQualifier,
		primaryType = FilterMapViewModel::class,
		qualifier = null,
		kind = Kind.Factory,
		definition = {
			FilterMapViewModel()
		},
		secondaryTypes = emptyList()
	)

	/**
	 * One lookup, fetchUserInfoUC, the only dependency passed to ModelDetailsViewModel here.
	 */
	private val getModelDetailsViewModel = BeanDefinition<ModelDetailsViewModel>(
		scopeQualifier = ScopeRegistry.rootScopeQualifier,
		primaryType = ModelDetailsViewModel::class,
		qualifier = null,
		kind = Kind.Factory,
		definition = {
			ModelDetailsViewModel(
                fetchUserInfoUC = get()
			)
		},
		secondaryTypes = emptyList()
	)

	/**
	 * No lookups; MyProfileViewModel gets nothing from the container.
	 */
	private val getMyProfileViewModel = BeanDefinition<MyProfileViewModel>(
		scopeQualifier = ScopeRegistry.rootScopeQualifier,
		primaryType = MyProfileViewModel::class,
		qualifier = null,
		kind = Kind.Factory,
		definition = {
			MyProfileViewModel()
		},
		secondaryTypes = emptyList()
	)

	/**
	 * Two lookups. isAuthorizedFetchUseCase is also requested by the casting details definition
	 * below.
	 */
	private val getCastingsFeedViewModel = BeanDefinition<CastingsFeedViewModel>(
		scopeQualifier = ScopeRegistry.rootScopeQualifier,
		primaryType = CastingsFeedViewModel::class,
		qualifier = null,
		kind = Kind.Factory,
		definition = {
			CastingsFeedViewModel(
                getCastingsUC = get(),
                isAuthorizedFetchUseCase = get()
			)
		},
		secondaryTypes = emptyList()
	)

	/**
	 * No lookups; CastingsFilterAndSortViewModel is built with no arguments.
	 */
	private val getCastingsFilterAndSortViewModel = BeanDefinition<CastingsFilterAndSortViewModel>(
		scopeQualifier = ScopeRegistry.rootScopeQualifier,
		primaryType = CastingsFilterAndSortViewModel::class,
		qualifier = null,
		kind = Kind.Factory,
		definition = {
			CastingsFilterAndSortViewModel()
		},
		secondaryTypes = emptyList()
	)

	/**
	 * Two lookups: fetchCastingDetailsUC and the isAuthorizedFetchUseCase shared by name with the
	 * castings feed.
	 */
	private val getCastingDetailsViewModel = BeanDefinition<CastingDetailsViewModel>(
		scopeQualifier = ScopeRegistry.rootScopeQualifier,
		primaryType = CastingDetailsViewModel::class,
		qualifier = null,
		kind = Kind.Factory,
		definition = {
			CastingDetailsViewModel(
                fetchCastingDetailsUC = get(),
                isAuthorizedFetchUseCase = get()
			)
		},
		secondaryTypes = emptyList()
	)

	/**
	 * The empty argument list means no lookups are made, although the call is written over two
	 * lines.
	 */
	private val getCastingApplicantsViewModel = BeanDefinition<CastingApplicantsViewModel>(
		scopeQualifier = ScopeRegistry.rootScopeQualifier,
		primaryType = CastingApplicantsViewModel::class,
		qualifier = null,
		kind = Kind.Factory,
		definition = {
			CastingApplicantsViewModel(
			)
		},
		secondaryTypes = emptyList()
	)

	/**
	 * No lookups; the empty parentheses construct CreateCastingViewModel with no arguments.
	 */
	private val getCreateCastingViewModel = BeanDefinition<CreateCastingViewModel>(
		scopeQualifier = ScopeRegistry.rootScopeQualifier,
		primaryType = CreateCastingViewModel::class,
		qualifier = null,
		kind = Kind.Factory,
		definition = {
			CreateCastingViewModel(
			)
		},
		secondaryTypes = emptyList()
	)

	/**
	 * No lookups; RateModelsViewModel is built with no arguments.
	 */
	private val getRateModelsViewModel = BeanDefinition<RateModelsViewModel>(
		scopeQualifier = ScopeRegistry.rootScopeQualifier,
		primaryType = RateModelsViewModel::class,
		qualifier = null,
		kind = Kind.Factory,
		definition = {
			RateModelsViewModel(
			)
		},
		secondaryTypes = emptyList()
	)

	/**
	 * No lookups; BasicViewModel is built with no arguments.
	 */
	private val getBasicViewModel = BeanDefinition<BasicViewModel>(
		scopeQualifier = ScopeRegistry.rootScopeQualifier,
		primaryType = BasicViewModel::class,
		qualifier = null,
		kind = Kind.Factory,
		definition = {
			BasicViewModel(
			)
		},
		secondaryTypes = emptyList()
	)

	/**
	 * Three lookups. printLogUC is also passed to the login definition, and all three must be
	 * bound for construction to succeed.
	 */
	private val getLogoutEmailViewModel = BeanDefinition<LogoutEmailViewModel>(
        scopeQualifier = ScopeRegistry.rootScopeQualifier,
        primaryType = LogoutEmailViewModel::class,
        qualifier = null,
        kind = Kind.Factory,
        definition = {
            LogoutEmailViewModel(
                logoutEmailAccountUC = get(),
                updateFcmTokenUC = get(),
                printLogUC = get()
            )
        },
        secondaryTypes = emptyList()
    )


	/**
	 * Two lookups, each matched to the constructor by its named argument, not by position.
	 */
	private val getEditProProfileViewModel = BeanDefinition<EditProProfileViewModel>(
        scopeQualifier = ScopeRegistry.rootScopeQualifier,
        primaryType = EditProProfileViewModel::class,
        qualifier = null,
        kind = Kind.Factory,
        definition = {
            EditProProfileViewModel(
              showMessageUC = get(),
			  updateProProfileUC = get()
            )
        },
        secondaryTypes = emptyList()
    )

	/**
	 * The trailing comma after the last argument is valid Kotlin and changes nothing in the call.
	 */
	private val getEditModelProfileViewModel = BeanDefinition<EditModelProfileViewModel>(
        scopeQualifier = ScopeRegistry.rootScopeQualifier,
        primaryType = EditModelProfileViewModel::class,
        qualifier = null,
        kind = Kind.Factory,
        definition = {
            EditModelProfileViewModel(
				showMessageUC = get(),
                updateModelProfileUC = get(),
            )
        },
        secondaryTypes = emptyList()
    )

	/**
	 * Three lookups. revenueCatService is resolved by type like the others and must be bound in
	 * some module that this container loads.
	 */
	private val getSubscriptionViewModel = BeanDefinition<SubscriptionViewModel>(
        scopeQualifier = ScopeRegistry.rootScopeQualifier,
        primaryType = SubscriptionViewModel::class,
        qualifier = null,
        kind = Kind.Factory,
        definition = {
            SubscriptionViewModel(
				updateSubscriptionStateUC = get(),
                revenueCatService = get(),
                showMessageUC = get()
            )
        },
        secondaryTypes = emptyList()
    )

	/**
	 * Three lookups, the most dependencies among the definitions here, together with the login and
	 * logout definitions.
	 */
	private val getConversationViewModel = BeanDefinition<ConversationViewModel>(
        scopeQualifier = ScopeRegistry.rootScopeQualifier,
        primaryType = ConversationViewModel::class,
        qualifier = null,
        kind = Kind.Factory,
        definition = {
            ConversationViewModel(
                fetchUserInfoUC = get(),
                showMessageUC = get(),
                getUserUC = get()
            )
        },
        secondaryTypes = emptyList()
    )

	/**
	 * One lookup. MainViewModel is imported from the top-level viewModels package, unlike the
	 * auth, main and subscription ones, but it is registered the same way.
	 */
	private val getMainViewModel = BeanDefinition<MainViewModel>(
        scopeQualifier = ScopeRegistry.rootScopeQualifier,
        primaryType = MainViewModel::class,
        qualifier = null,
        kind = Kind.Factory,
        definition = {
            MainViewModel(
                getUserUC = get()
            )
        },
        secondaryTypes = emptyList()
    )
}
