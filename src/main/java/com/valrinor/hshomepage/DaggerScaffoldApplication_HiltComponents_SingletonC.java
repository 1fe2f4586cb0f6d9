/*
 * Builds the application-wide dependency graph and the nested graphs for retained activity state,
 * activities, fragments, views and ViewModels. The root class holds eighteen lazily created,
 * cached providers. Thirteen of them are gathered into a class-keyed map that a MainInjector wraps
 * and the application receives. The other five are gathered into a string-keyed map that each
 * MainFragment receives. Each child component keeps references to its parents so it can reach
 * their objects. Every builder rejects null inputs and fails in build() if a required input was
 * never set, and each constructor runs initialize() before any provider can be read.
 */
package com.valrinor.hshomepage;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.valrinor.hscommunity.CommunityAppModule_CommunityFragmentProviderFactory;
import com.valrinor.hscommunity.CommunityAppModule_DesignApiFactory;
import com.valrinor.hscommunity.CommunityAppModule_DesignRouterFactory;
import com.valrinor.hscontestapi.IHSContestApi;
import com.valrinor.hscontestapi.IHSContestRouter;
import com.valrinor.hsdesign.DesignAppModule_ContestApiFactory;
import com.valrinor.hsdesign.DesignAppModule_ContestRouterFactory;
import com.valrinor.hsdesign.DesignAppModule_DesignDesignContestApiFactory;
import com.valrinor.hsdesign.DesignAppModule_DesignFragmentProviderFactory;
import com.valrinor.hsdesign.DesignAppModule_DesignRoomApiFactory;
import com.valrinor.hsdesign.DesignAppModule_DesignSurveyApiFactory;
import com.valrinor.hsdesignapi.IHSDesignApi;
import com.valrinor.hsdesignapi.IHSDesignContestApi;
import com.valrinor.hsdesignapi.IHSDesignRoomApi;
import com.valrinor.hsdesignapi.IHSDesignRouter;
import com.valrinor.hsdesignapi.IHSDesignSurveyApi;
import com.valrinor.hshomepage.component.MainInjector;
import com.valrinor.hshomepage.view.BottomBar;
import com.valrinor.hshomepage.view.DesignerBottomBarTab;
import com.valrinor.hshomepage.view.DesignerBottomBarTab_MembersInjector;
import com.valrinor.hsmessage.MessageAppModule_MessageApiFactory;
import com.valrinor.hsmessage.MessageAppModule_MessageFragmentProviderFactory;
import com.valrinor.hsmessageapi.IHSMessageApi;
import com.valrinor.hsmodel.ModelAppModule;
import com.valrinor.hsprofile.ProfileAppModule_MyProfileFragmentProviderFactory;
import com.valrinor.hsprofile.ProfileAppModule_ProfileApiFactory;
import com.valrinor.hsprofile.ProfileAppModule_ProfileRouterFactory;
import com.valrinor.hsprofile.activity.FeedbackActivity;
import com.valrinor.hsprofileapi.IHSProfileApi;
import com.valrinor.hsprofileapi.IHSProfileRouter;
import com.valrinor.hstool.ToolAppModule_ToolApiFactory;
import com.valrinor.hstool.ToolAppModule_ToolRouterFactory;
import com.valrinor.hstoolapi.IHSToolApi;
import com.valrinor.hstoolapi.IHSToolRouter;
import com.valrinor.hstoolv2.publish.activity.PublishActivity;
import com.valrinor.hstoolv2.publish.activity.WebEditActivity;
import com.valrinor.hstoolv2.publish.viewmodel.PublishViewModel;
import com.valrinor.hstoolv2.publish.viewmodel.PublishViewModel_HiltModules_KeyModule_ProvideFactory;
import com.valrinor.hstoolv2.publish.viewmodel.WebEditViewModel;
import com.valrinor.hstoolv2.publish.viewmodel.WebEditViewModel_HiltModules_KeyModule_ProvideFactory;
import com.talvario.valrinor.LoginAppModule_LoginApiFactory;
import com.talvario.hsloginapi.IHSLoginApi;
import com.talvario.interfaces.IFragmentProvider;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

public final class DaggerScaffoldApplication_HiltComponents_SingletonC extends ScaffoldApplication_HiltComponents.SingletonC {
  /**
   * Kept so that ActivityCImpl can get the Application from it when it builds the ViewModel
   * factory factory.
   */
  public final ApplicationContextModule applicationContextModule;

  /**
   * Only provider id 16 reads this module, and it calls an instance method on it. Builder.build()
   * creates a default instance when none was set.
   */
  public final ModelAppModule modelAppModule;

  /**
   * Self-reference handed to every SwitchingProvider and child builder. A field initializer runs
   * before the constructor body, so it is already set when initialize() uses it.
   */
  public final DaggerScaffoldApplication_HiltComponents_SingletonC singletonC = this;

  /**
   * The thirteen Provider<Object> fields are read only by mapOfClassOfAndObject. Each one is
   * wrapped in DoubleCheck, so the first get() calls the factory and later calls return the same
   * cached object.
   */
  public Provider<Object> designApiProvider;

  public Provider<Object> designRouterProvider;

  public Provider<Object> designSurveyApiProvider;

  public Provider<Object> designRoomApiProvider;

  public Provider<Object> designDesignContestApiProvider;

  public Provider<Object> contestApiProvider;

  public Provider<Object> contestRouterProvider;

  public Provider<Object> loginApiProvider;

  public Provider<Object> messageApiProvider;

  public Provider<Object> profileRouterProvider;

  public Provider<Object> profileApiProvider;

  public Provider<Object> toolApiProvider;

  public Provider<Object> toolRouterProvider;

  /**
   * The five fragment-provider fields are read only by
   * FragmentCImpl.mapOfStringAndIFragmentProvider. They are cached the same way as the API
   * providers, so every fragment component sees the same objects.
   */
  public Provider<IFragmentProvider> communityFragmentProvider;

  public Provider<IFragmentProvider> designFragmentProvider;

  public Provider<IFragmentProvider> messageFragmentProvider;

  public Provider<IFragmentProvider> modelFragmentProvider;

  public Provider<IFragmentProvider> myProfileFragmentProvider;

  /**
   * Only Builder.build() calls this. All provider fields stay null until initialize() returns, so
   * nothing may read them before construction ends.
   */
  private DaggerScaffoldApplication_HiltComponents_SingletonC(
      ApplicationContextModule applicationContextModuleParam,
      ModelAppModule modelAppModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    this.modelAppModule = modelAppModuleParam;
    initialize(applicationContextModuleParam, modelAppModuleParam);
  }

  /**
   * The caller must set an ApplicationContextModule on the returned builder before build(), or
   * build() fails.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Calls get() on all thirteen API providers. The first call therefore creates every API object
   * at once, and later calls reuse the cached instances but build a new map each time. The
   * capacity of 13 matches the number of puts. For example, the key IHSToolApi.class maps to
   * whatever SwitchingProvider id 11 produced.
   */
  public final Map<Class<?>, Object> mapOfClassOfAndObject() {
    return MapBuilder.<Class<?>, Object>newMapBuilder(13)
        .put(IHSDesignApi.class, designApiProvider.get())
        .put(IHSDesignRouter.class, designRouterProvider.get())
        .put(IHSDesignSurveyApi.class, designSurveyApiProvider.get())
        .put(IHSDesignRoomApi.class, designRoomApiProvider.get())
        .put(IHSDesignContestApi.class, designDesignContestApiProvider.get())
        .put(IHSContestApi.class, contestApiProvider.get())
        .put(IHSContestRouter.class, contestRouterProvider.get())
        .put(IHSLoginApi.class, loginApiProvider.get())
        .put(IHSMessageApi.class, messageApiProvider.get())
        .put(IHSProfileRouter.class, profileRouterProvider.get())
        .put(IHSProfileApi.class, profileApiProvider.get())
        .put(IHSToolApi.class, toolApiProvider.get())
        .put(IHSToolRouter.class, toolRouterProvider.get())
        .build();
  }

  /**
   * Creates a new MainInjector on each call, wrapping a freshly built map of the cached API
   * objects.
   */
  public final MainInjector mainInjector() {
    return new MainInjector(mapOfClassOfAndObject());
  }

  /**
   * Assigns ids 0 to 17 in a fixed order. Each id must match its case in SwitchingProvider.get().
   * A mismatch would hand a field an object of the wrong type, and that only fails with a
   * ClassCastException where the object is used. DoubleCheck ensures each factory runs at most
   * once per root component.
   */
  @SuppressWarnings("unchecked")
  public final void initialize(final ApplicationContextModule applicationContextModuleParam,
      final ModelAppModule modelAppModuleParam) {
    this.designApiProvider = DoubleCheck.provider(new SwitchingProvider<Object>(singletonC, 0));
    this.designRouterProvider = DoubleCheck.provider(new SwitchingProvider<Object>(singletonC, 1));
    this.designSurveyApiProvider = DoubleCheck.provider(new SwitchingProvider<Object>(singletonC, 2));
    this.designRoomApiProvider = DoubleCheck.provider(new SwitchingProvider<Object>(singletonC, 3));
    this.designDesignContestApiProvider = DoubleCheck.provider(new SwitchingProvider<Object>(singletonC, 4));
    this.contestApiProvider = DoubleCheck.provider(new SwitchingProvider<Object>(singletonC, 5));
    this.contestRouterProvider = DoubleCheck.provider(new SwitchingProvider<Object>(singletonC, 6));
    this.loginApiProvider = DoubleCheck.provider(new SwitchingProvider<Object>(singletonC, 7));
    this.messageApiProvider = DoubleCheck.provider(new SwitchingProvider<Object>(singletonC, 8));
    this.profileRouterProvider = DoubleCheck.provider(new SwitchingProvider<Object>(singletonC, 9));
    this.profileApiProvider = DoubleCheck.provider(new SwitchingProvider<Object>(singletonC, 10));
    this.toolApiProvider = DoubleCheck.provider(new SwitchingProvider<Object>(singletonC, 11));
    this.toolRouterProvider = DoubleCheck.provider(new SwitchingProvider<Object>(singletonC, 12));
    this.communityFragmentProvider = DoubleCheck.provider(new SwitchingProvider<IFragmentProvider>(singletonC, 13));
    this.designFragmentProvider = DoubleCheck.provider(new SwitchingProvider<IFragmentProvider>(singletonC, 14));
    this.messageFragmentProvider = DoubleCheck.provider(new SwitchingProvider<IFragmentProvider>(singletonC, 15));
    this.modelFragmentProvider = DoubleCheck.provider(new SwitchingProvider<IFragmentProvider>(singletonC, 16));
    this.myProfileFragmentProvider = DoubleCheck.provider(new SwitchingProvider<IFragmentProvider>(singletonC, 17));
  }

  @Override
  public void injectScaffoldApplication(ScaffoldApplication scaffoldApplication) {
    // Delegates to the helper, which fills the application's injected members.
    injectScaffoldApplication2(scaffoldApplication);
  }

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    // Returns an empty set, so nothing in this graph adds an entry to that flag set.
    return Collections.<Boolean>emptySet();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Each call returns a new builder, and each build() on it creates a separate
    // ActivityRetainedCImpl with its own lifecycle provider.
    return new ActivityRetainedCBuilder(singletonC);
  }

  public final ScaffoldApplication injectScaffoldApplication2(ScaffoldApplication instance) {
    // Sets the main injector through the members injector. Each injection builds a new
    // MainInjector around the same cached API objects.
    ScaffoldApplication_MembersInjector.injectMainInjector(instance, mainInjector());
    return instance;
  }

  /**
   * One provider class serves all eighteen root bindings and picks the binding by id. It does no
   * caching itself; caching comes from the DoubleCheck wrapper added in initialize().
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final DaggerScaffoldApplication_HiltComponents_SingletonC singletonC;

    /**
     * Valid ids are 0 to 17. Any other value makes get() throw an AssertionError.
     */
    public final int id;

    public SwitchingProvider(DaggerScaffoldApplication_HiltComponents_SingletonC singletonC, int id) {
      this.singletonC = singletonC;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Most cases call a static factory method with no arguments, so these bindings do not depend
      // on each other or on the component state.
      switch (id) {
        case 0: // com.valrinor.hsdesignapi.IHSDesignApi 
        return (T) CommunityAppModule_DesignApiFactory.designApi();

        case 1: // com.valrinor.hsdesignapi.IHSDesignRouter 
        return (T) CommunityAppModule_DesignRouterFactory.designRouter();

        case 2: // com.valrinor.hsdesignapi.IHSDesignSurveyApi 
        return (T) DesignAppModule_DesignSurveyApiFactory.designSurveyApi();

        case 3: // com.valrinor.hsdesignapi.IHSDesignRoomApi 
        return (T) DesignAppModule_DesignRoomApiFactory.designRoomApi();

        case 4: // com.valrinor.hsdesignapi.IHSDesignContestApi 
        return (T) DesignAppModule_DesignDesignContestApiFactory.designDesignContestApi();

        case 5: // com.valrinor.hscontestapi.IHSContestApi 
        return (T) DesignAppModule_ContestApiFactory.contestApi();

        case 6: // com.valrinor.hscontestapi.IHSContestRouter 
        return (T) DesignAppModule_ContestRouterFactory.contestRouter();

        case 7: // com.talvario.hsloginapi.IHSLoginApi 
        return (T) LoginAppModule_LoginApiFactory.loginApi();

        case 8: // com.valrinor.hsmessageapi.IHSMessageApi 
        return (T) MessageAppModule_MessageApiFactory.messageApi();

        case 9: // com.valrinor.hsprofileapi.IHSProfileRouter 
        return (T) ProfileAppModule_ProfileRouterFactory.profileRouter();

        case 10: // com.valrinor.hsprofileapi.IHSProfileApi 
        return (T) ProfileAppModule_ProfileApiFactory.profileApi();

        case 11: // com.valrinor.hstoolapi.IHSToolApi 
        return (T) ToolAppModule_ToolApiFactory.toolApi();

        case 12: // com.valrinor.hstoolapi.IHSToolRouter 
        return (T) ToolAppModule_ToolRouterFactory.toolRouter();

        case 13: // "community" com.talvario.interfaces.IFragmentProvider 
        return (T) CommunityAppModule_CommunityFragmentProviderFactory.communityFragmentProvider();

        case 14: // "design" com.talvario.interfaces.IFragmentProvider 
        return (T) DesignAppModule_DesignFragmentProviderFactory.designFragmentProvider();

        case 15: // "message" com.talvario.interfaces.IFragmentProvider 
        return (T) MessageAppModule_MessageFragmentProviderFactory.messageFragmentProvider();

        case 16: // "model" com.talvario.interfaces.IFragmentProvider 
        // This is the only case that needs a module instance. It reaches that instance through the
        // stored root reference, which is why the root keeps modelAppModule as a field.
        return (T) singletonC.modelAppModule.modelFragmentProvider(); // hsmodel holds no ModelAppModule_ModelFragmentProviderFactory

        case 17: // "myProfile" com.talvario.interfaces.IFragmentProvider 
        return (T) ProfileAppModule_MyProfileFragmentProviderFactory.myProfileFragmentProvider();

        // Reached only if an id outside 0 to 17 was passed to the constructor.
        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * Needs no inputs, so build() cannot fail. Each build() returns a new retained component bound
   * to the same root.
   */
  public static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    public final DaggerScaffoldApplication_HiltComponents_SingletonC singletonC;

    private ActivityRetainedCBuilder(DaggerScaffoldApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ScaffoldApplication_HiltComponents.ActivityRetainedC build() {
      // Passes only the root component, since the retained component needs nothing else.
      return new ActivityRetainedCImpl(singletonC);
    }
  }

  /**
   * Collects the Activity for a new activity component. The parent retained component is fixed
   * when this builder is created.
   */
  public static final class ActivityCBuilder implements ActivityComponentBuilder {
    public final DaggerScaffoldApplication_HiltComponents_SingletonC singletonC;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public Activity activity;

    private ActivityCBuilder(DaggerScaffoldApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Rejects null at once, so build() can only fail when activity(...) was never called.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ScaffoldApplication_HiltComponents.ActivityC build() {
      // Throws if no Activity was set. Otherwise it builds a component that shares the root and
      // retained parents held by this builder.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonC, activityRetainedCImpl, activity);
    }
  }

  /**
   * Collects the Fragment for a new fragment component, whose parents are the activity component
   * and retained component held here.
   */
  public static final class FragmentCBuilder implements FragmentComponentBuilder {
    public final DaggerScaffoldApplication_HiltComponents_SingletonC singletonC;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public Fragment fragment;

    private FragmentCBuilder(DaggerScaffoldApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // Null is rejected here rather than later, in build().
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public ScaffoldApplication_HiltComponents.FragmentC build() {
      // Fails if fragment(...) was never called. The Fragment is passed on but not stored by
      // FragmentCImpl.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Collects the View for a view component nested under a fragment component. It carries all three
   * parent components.
   */
  public static final class ViewWithFragmentCBuilder implements ViewWithFragmentComponentBuilder {
    public final DaggerScaffoldApplication_HiltComponents_SingletonC singletonC;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl;

    public View view;

    private ViewWithFragmentCBuilder(DaggerScaffoldApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // Null is rejected at once, so only a missing call to view(...) can make build() fail.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ScaffoldApplication_HiltComponents.ViewWithFragmentC build() {
      // Fails if view(...) was never called, then builds a component that holds all four
      // ancestors.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Collects the View for a view component nested directly under an activity component, with no
   * fragment parent.
   */
  public static final class ViewCBuilder implements ViewComponentBuilder {
    public final DaggerScaffoldApplication_HiltComponents_SingletonC singletonC;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public View view;

    private ViewCBuilder(DaggerScaffoldApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ScaffoldApplication_HiltComponents.ViewC build() {
      // Fails if view(...) was never called. The View is passed on but not kept by ViewCImpl.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonC, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Collects the SavedStateHandle for one ViewModel component. Its parent is the retained
   * component, not an activity component.
   */
  public static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    public final DaggerScaffoldApplication_HiltComponents_SingletonC singletonC;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(DaggerScaffoldApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // A null handle is rejected here. Both ViewModels built from this component share the
      // handle.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ScaffoldApplication_HiltComponents.ViewModelC build() {
      // Fails if savedStateHandle(...) was never called before build().
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonC, activityRetainedCImpl, savedStateHandle);
    }
  }

  /**
   * Activity-level component. It stores the Activity for views to use as their context, and it
   * supplies the ViewModel factory inputs.
   */
  public static final class ActivityCImpl extends ScaffoldApplication_HiltComponents.ActivityC {
    public final DaggerScaffoldApplication_HiltComponents_SingletonC singletonC;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self-reference passed to the child builders so they can reach this component's Activity.
     */
    public final ActivityCImpl activityCImpl = this;

    public final Activity activity;

    private ActivityCImpl(DaggerScaffoldApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activity = activityParam;

    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Creates a new factory object on each call. It combines the Application from the context
      // module, the two ViewModel keys and a fresh ViewModelCBuilder tied to this activity's
      // retained component.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), getViewModelKeys(), new ViewModelCBuilder(singletonC, activityRetainedCImpl));
    }

    public Set<String> getViewModelKeys() {
      // Returns a new two-element set on each call, holding the key of each ViewModel that
      // getHiltViewModelMap can supply.
      return SetBuilder.<String>newSetBuilder(2)
        .add(PublishViewModel_HiltModules_KeyModule_ProvideFactory.provide())
        .add(WebEditViewModel_HiltModules_KeyModule_ProvideFactory.provide())
        .build();
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Each fragment component built from this builder shares this activity component and its
      // retained parent.
      return new FragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // View components built from this builder get this Activity as the context for their views.
      return new ViewCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    /**
     * The injection methods below have nothing to fill from this graph, so their bodies are empty.
     */
    @Override
    public void injectFeedbackActivity(FeedbackActivity feedbackActivity) {
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    @Override
    public void injectPublishActivity(PublishActivity publishActivity) {
    }

    @Override
    public void injectWebEditActivity(WebEditActivity webEditActivity) {
    }
  }

  /**
   * View component for views attached directly to an activity. The View argument is not stored,
   * and DesignerBottomBarTab is the only type given anything.
   */
  public static final class ViewCImpl extends ScaffoldApplication_HiltComponents.ViewC {
    public final DaggerScaffoldApplication_HiltComponents_SingletonC singletonC;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final ViewCImpl viewCImpl = this;

    private ViewCImpl(DaggerScaffoldApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public void injectBottomBar(BottomBar bottomBar) {
    }

    @Override
    public void injectDesignerBottomBarTab(DesignerBottomBarTab designerBottomBarTab) {
      injectDesignerBottomBarTab2(designerBottomBarTab);
    }

    public final DesignerBottomBarTab injectDesignerBottomBarTab2(DesignerBottomBarTab instance) {
      // Injects the Activity of the enclosing activity component, so the tab's context is that
      // Activity and not the Application.
      DesignerBottomBarTab_MembersInjector.injectMContext(instance, activityCImpl.activity);
      return instance;
    }
  }

  /**
   * Fragment component. Its only real injection is the tab map for MainFragment. The Fragment
   * argument is not stored.
   */
  public static final class FragmentCImpl extends ScaffoldApplication_HiltComponents.FragmentC {
    public final DaggerScaffoldApplication_HiltComponents_SingletonC singletonC;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(DaggerScaffoldApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    public final Map<String, IFragmentProvider> mapOfStringAndIFragmentProvider() {
      // Builds a new map on each call, but the values are the root's cached singletons. For
      // example, the key "model" always yields the object returned by
      // modelAppModule.modelFragmentProvider(). The capacity of 5 matches the number of puts.
      return MapBuilder.<String, IFragmentProvider>newMapBuilder(5)
        .put("community", singletonC.communityFragmentProvider.get())
        .put("design", singletonC.designFragmentProvider.get())
        .put("message", singletonC.messageFragmentProvider.get())
        .put("model", singletonC.modelFragmentProvider.get())
        .put("myProfile", singletonC.myProfileFragmentProvider.get())
        .build();
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the activity component, so ViewModels requested from a fragment use the same
      // keys and the same retained component as its activity.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // The new builder carries this fragment component, so views built from it keep the fragment
      // in their chain of parents.
      return new ViewWithFragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    @Override
    public void injectMainFragment(MainFragment mainFragment) {
      injectMainFragment2(mainFragment);
    }

    public final MainFragment injectMainFragment2(MainFragment instance) {
      // Fills MainFragment's tab map with the five fragment providers, keyed by the tab names used
      // in the map builder.
      MainFragment_MembersInjector.injectTabFragmentProviderMap(instance, mapOfStringAndIFragmentProvider());
      return instance;
    }
  }

  /**
   * View component for views inside a fragment. It only stores its parents and the View is
   * dropped, since nothing here is injected.
   */
  public static final class ViewWithFragmentCImpl extends ScaffoldApplication_HiltComponents.ViewWithFragmentC {
    public final DaggerScaffoldApplication_HiltComponents_SingletonC singletonC;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl;

    public final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(DaggerScaffoldApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Created once per ViewModelCBuilder.build(). It owns the SavedStateHandle that both ViewModel
   * constructors receive.
   */
  public static final class ViewModelCImpl extends ScaffoldApplication_HiltComponents.ViewModelC {
    public final DaggerScaffoldApplication_HiltComponents_SingletonC singletonC;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ViewModelCImpl viewModelCImpl = this;

    public final SavedStateHandle savedStateHandle;

    /**
     * Not wrapped in DoubleCheck, so every get() on these providers constructs a new ViewModel.
     */
    public Provider<PublishViewModel> publishViewModelProvider;

    public Provider<WebEditViewModel> webEditViewModelProvider;

    private ViewModelCImpl(DaggerScaffoldApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      // Runs after savedStateHandle is assigned, although the providers read the handle only when
      // get() is called.
      initialize(savedStateHandleParam);

    }

    @SuppressWarnings("unchecked")
    public final void initialize(final SavedStateHandle savedStateHandleParam) {
      // Ids 0 and 1 must match the cases in the nested SwitchingProvider, and the keys in
      // getHiltViewModelMap must point at the matching field.
      this.publishViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 0);
      this.webEditViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 1);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(2)
        .put("com.valrinor.hstoolv2.publish.viewmodel.PublishViewModel", ((Provider) publishViewModelProvider))
        .put("com.valrinor.hstoolv2.publish.viewmodel.WebEditViewModel", ((Provider) webEditViewModelProvider))
        .build();
    }

    /**
     * Scoped to one ViewModel component. Ids 0 and 1 construct the two ViewModels, and any other
     * id throws an AssertionError.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final DaggerScaffoldApplication_HiltComponents_SingletonC singletonC;

      public final ActivityRetainedCImpl activityRetainedCImpl;

      public final ViewModelCImpl viewModelCImpl;

      public final int id;

      public SwitchingProvider(DaggerScaffoldApplication_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.valrinor.hstoolv2.publish.viewmodel.PublishViewModel 
          // Both cases pass the same handle held by this ViewModel component, not a copy made per
          // ViewModel.
          return (T) new PublishViewModel(viewModelCImpl.savedStateHandle);

          case 1: // com.valrinor.hstoolv2.publish.viewmodel.WebEditViewModel 
          return (T) new WebEditViewModel(viewModelCImpl.savedStateHandle);

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Retained component for an activity's state. Its own state is the lifecycle provider, and
   * activity components and ViewModel builders use it as their parent.
   */
  public static final class ActivityRetainedCImpl extends ScaffoldApplication_HiltComponents.ActivityRetainedC {
    public final DaggerScaffoldApplication_HiltComponents_SingletonC singletonC;

    public final ActivityRetainedCImpl activityRetainedCImpl = this;

    @SuppressWarnings("rawtypes")
    public Provider lifecycleProvider;

    private ActivityRetainedCImpl(DaggerScaffoldApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;

      // Runs after singletonC is set and after the self-reference field initializer, both of which
      // the provider below needs.
      initialize();

    }

    @SuppressWarnings("unchecked")
    public final void initialize() {
      // Wrapped in DoubleCheck, so a retained component creates at most one lifecycle object and
      // returns it on every later call.
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonC, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each activity component built here shares this retained component, and so the same
      // lifecycle object.
      return new ActivityCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The cast holds because id 0 is the only case and it returns an ActivityRetainedLifecycle.
      return (ActivityRetainedLifecycle) lifecycleProvider.get();
    }

    /**
     * Has a single binding: id 0 creates the lifecycle, and any other id throws an AssertionError.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final DaggerScaffoldApplication_HiltComponents_SingletonC singletonC;

      public final ActivityRetainedCImpl activityRetainedCImpl;

      public final int id;

      public SwitchingProvider(DaggerScaffoldApplication_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Collects the two modules for the root component. Only the context module has a setter.
   */
  public static final class Builder {
    public ApplicationContextModule applicationContextModule;

    public ModelAppModule modelAppModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Null is rejected at once, so build() can fail only when this setter was never called.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public ScaffoldApplication_HiltComponents.SingletonC build() {
      // Throws if applicationContextModule(...) was never called. The model module is optional: a
      // value already in the public field is kept, and otherwise a new default instance is
      // created.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (modelAppModule == null) {
        this.modelAppModule = new ModelAppModule();
      }
      return new DaggerScaffoldApplication_HiltComponents_SingletonC(applicationContextModule, modelAppModule);
    }
  }
}
