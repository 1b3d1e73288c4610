/*
 * Registers with Koin what the notification screen needs: a presenter and a
 * UserAuthorizedInteractor as factories, and a user repository plus feed, comment, chat, match,
 * tag and rate mappers as singletons. Each private object is a definition function that Koin calls
 * with the resolving scope. It builds its type by fetching every constructor argument from that
 * scope with scope.get(), so each argument's type must be registered here or in another loaded
 * module. Koin builds these on request, so the order of registration does not fix the order of
 * construction.
 */
package etalon.sports.ru.user.ui.notification.module

import app.chat.mapper.MemberMapper
import app.chat.mapper.UserFragmentMapper
import app.mapper3.ChildCommentEntityMapper
import app.mapper3.CommentChildListEntityMapper
import app.mapper3.CommentEntityMapper
import app.mapper3.FragmentItemMapper
import etalon.sports.ru.user.ui.authorized.UserAuthorizedInteractor
import etalon.sports.ru.user.ui.authorized.UserAuthorizedRepository as UserRepository
import etalon.sports.ru.user.ui.notification.NotificationPresenter
import etalon.sports.ru.user.ui.notification.NotificationView
import app.feed.mapping.FeedItemMapper
import app.feed.mapping.ItemModelMapper
import app.fragment.mapper.MatchHeaderMapper
import app.fragment.mapper.TagItemMapper
import app.mapping2.MatchMapper
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope
import app.rate.mapper.RateMapper
import app.rate.mapper.RateObjectMapper
import app.mapper.user.UserEntityDataMapper

/**
 * Being a Function1<Module, Unit>, this object can be passed where Koin expects a module
 * declaration, and invoke runs against the module being built.
 */
internal object ModuleDefinition : Function1<Module, Unit> {
  /**
   * module.run applies factory and single to the passed module: factory builds a new instance on
   * every request, while single builds one on first request and reuses it afterwards.
   */
  override fun invoke(module: Module): Unit = module.run {

    // Notification
    factory(definition = NotificationPresenterFactory)

    // Authorized
    factory(definition = NotificationViewModelFactory)
    // UserRepository is the import alias for UserAuthorizedRepository, so only one instance is
    // shared across requests.
    single(definition = AuthorizedRepositoryFactory)

    // The registered type comes from each factory's return type, not its name:
    // NotificationRepositoryFactory supplies an ItemModelMapper, and NotificationDataSourceFactory
    // supplies a FeedItemMapper.
    single(definition = NotificationRepositoryFactory)
    single(definition = NotificationDataSourceFactory)

    // The Settings and Preferences factories register CommentEntityMapper, UserEntityDataMapper,
    // CommentChildListEntityMapper and ChildCommentEntityMapper.
    single(definition = SettingsFactory)
    single(definition = PreferencesFactory)
    single(definition = PreferencesManagerFactory)
    single(definition = PreferencesStoreFactory)

    // These three register FragmentItemMapper, UserFragmentMapper and MemberMapper.
    single(definition = NotificationStoreFactory)
    single(definition = ServiceBundleFactory)
    single(definition = ServiceFactory)

    // Match
    single(definition = RepositoryFactory)

    // These register MatchHeaderMapper and TagItemMapper, both built with no constructor
    // arguments.
    single(definition = ConfigFactory)
    single(definition = DefaultsFactory)

    // These register RateMapper and RateObjectMapper.
    single(definition = ClientFactory)
    single(definition = ApiConfigFactory)
  }

  /**
   * The caller must supply the view at injection time, for example with parametersOf(view).
   * Without that parameter, component1 finds nothing at index 0 and resolution fails.
   */
  private object NotificationPresenterFactory : Function2<Scope, DefinitionParameters, NotificationPresenter> {
    override fun invoke(scope: Scope, params: DefinitionParameters): NotificationPresenter {
        // The view is the first definition parameter
        val view: NotificationView = params.component1()
        return NotificationPresenter(
            scope.get(),
            view
        )
    }
  }

  /**
   * Each scope.get() takes its type from the matching constructor parameter, so editing that
   * constructor changes what is looked up here.
   */
  private object NotificationViewModelFactory : Function2<Scope, DefinitionParameters, UserAuthorizedInteractor> {
    override fun invoke(scope: Scope, params: DefinitionParameters): UserAuthorizedInteractor = UserAuthorizedInteractor(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )
  }

  /**
   * Nine arguments are resolved by type, and params is ignored, so no injection parameters are
   * needed.
   */
  private object AuthorizedRepositoryFactory : Function2<Scope, DefinitionParameters, UserRepository> {
    override fun invoke(scope: Scope, params: DefinitionParameters): UserRepository = UserRepository(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )
  }

  private object NotificationRepositoryFactory : Function2<Scope, DefinitionParameters, ItemModelMapper> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ItemModelMapper = ItemModelMapper(
        scope.get()
    )
  }

  /**
   * If any of the four argument types is not registered, the error appears only when this mapper
   * is first requested.
   */
  private object NotificationDataSourceFactory : Function2<Scope, DefinitionParameters, FeedItemMapper> {
    override fun invoke(scope: Scope, params: DefinitionParameters): FeedItemMapper = FeedItemMapper(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )
  }

  private object SettingsFactory : Function2<Scope, DefinitionParameters, CommentEntityMapper> {
    override fun invoke(scope: Scope, params: DefinitionParameters): CommentEntityMapper = CommentEntityMapper(
        scope.get(),
        scope.get()
    )
  }

  /**
   * It is built with no arguments, so it does not depend on anything else in the scope.
   */
  private object PreferencesFactory : Function2<Scope, DefinitionParameters, UserEntityDataMapper> {
    override fun invoke(scope: Scope, params: DefinitionParameters): UserEntityDataMapper = UserEntityDataMapper(

    )
  }

  private object PreferencesManagerFactory : Function2<Scope, DefinitionParameters, CommentChildListEntityMapper> {
    override fun invoke(scope: Scope, params: DefinitionParameters): CommentChildListEntityMapper = CommentChildListEntityMapper(
        scope.get(),
        scope.get()
    )
  }

  private object PreferencesStoreFactory : Function2<Scope, DefinitionParameters, ChildCommentEntityMapper> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ChildCommentEntityMapper = ChildCommentEntityMapper(
        scope.get()
    )
  }

  private object NotificationStoreFactory : Function2<Scope, DefinitionParameters, FragmentItemMapper> {
    override fun invoke(scope: Scope, params: DefinitionParameters): FragmentItemMapper = FragmentItemMapper(
      
    )
  }

  private object ServiceBundleFactory : Function2<Scope, DefinitionParameters, UserFragmentMapper> {
    override fun invoke(scope: Scope, params: DefinitionParameters): UserFragmentMapper = UserFragmentMapper(
        scope.get(),
        scope.get()
    )
  }

  private object ServiceFactory : Function2<Scope, DefinitionParameters, MemberMapper> {
    override fun invoke(scope: Scope, params: DefinitionParameters): MemberMapper = MemberMapper(
        scope.get()
    )
  }

  /**
   * Being a single, the MatchMapper built from these three arguments is created once and then
   * shared by every component that gets it.
   */
  private object RepositoryFactory : Function2<Scope, DefinitionParameters, MatchMapper> {
    override fun invoke(scope: Scope, params: DefinitionParameters): MatchMapper = MatchMapper(
        scope.get(),
        scope.get(),
        scope.get()
    )
  }

  private object ConfigFactory : Function2<Scope, DefinitionParameters, MatchHeaderMapper> {
    override fun invoke(scope: Scope, params: DefinitionParameters): MatchHeaderMapper = MatchHeaderMapper(
      
    )
  }

  private object DefaultsFactory : Function2<Scope, DefinitionParameters, TagItemMapper> {
    override fun invoke(scope: Scope, params: DefinitionParameters): TagItemMapper = TagItemMapper(
      
    )
  }

  private object ClientFactory : Function2<Scope, DefinitionParameters, RateMapper> {
    override fun invoke(scope: Scope, params: DefinitionParameters): RateMapper = RateMapper(
        scope.get(),
        scope.get()
    )
  }

  private object ApiConfigFactory : Function2<Scope, DefinitionParameters, RateObjectMapper> {
    override fun invoke(scope: Scope, params: DefinitionParameters): RateObjectMapper = RateObjectMapper(
      
    )
  }
}
