/*
 * Builds SomatotypeViewModel instances for Dagger in two steps: the user repository and four
 * mappers go to the constructor, then the status repository is set on the base view-model field.
 * The six providers are stored, so each get() call pulls dependencies from them again and returns
 * a new view model. create() only wraps the providers. newInstance() performs just the constructor
 * step and leaves the status repository uninjected, so a caller that uses it directly must inject
 * that field itself.
 */
package cx.grapho.melarossa.ui.somatotype.viewmodels;

import cx.grapho.melarossa.data.repository.StatusRepository;
import cx.grapho.melarossa.data.repository.UserRepository;
import cx.grapho.melarossa.ui.base.BaseViewModel_MembersInjector;
import cx.grapho.melarossa.ui.somatotype.mappers.SomatotypeMapper;
import cx.grapho.melarossa.ui.somatotype.mappers.UpdateMeasurementsMapper;
import cx.grapho.melarossa.ui.somatotype.mappers.WaistHipUiMapper;
import cx.grapho.melarossa.ui.somatotype.mappers.WeightHeightUiMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SomatotypeViewModel_Factory implements Factory<SomatotypeViewModel> {
  /**
   * Each provider is queried once per get(); whether it hands back a shared or a new object
   * depends on its own binding.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UpdateMeasurementsMapper> updateMeasurementsMapperProvider;

  private final Provider<WaistHipUiMapper> waistHipUiMapperProvider;

  private final Provider<WeightHeightUiMapper> weightHeightUiMapperProvider;

  private final Provider<SomatotypeMapper> somatotypeMapperProvider;

  /**
   * Not passed to the constructor; used only for the field injection after construction.
   */
  private final Provider<StatusRepository> statusRepositoryProvider;

  public SomatotypeViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<UpdateMeasurementsMapper> updateMeasurementsMapperProvider,
      Provider<WaistHipUiMapper> waistHipUiMapperProvider,
      Provider<WeightHeightUiMapper> weightHeightUiMapperProvider,
      Provider<SomatotypeMapper> somatotypeMapperProvider,
      Provider<StatusRepository> statusRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.updateMeasurementsMapperProvider = updateMeasurementsMapperProvider;
    this.waistHipUiMapperProvider = waistHipUiMapperProvider;
    this.weightHeightUiMapperProvider = weightHeightUiMapperProvider;
    this.somatotypeMapperProvider = somatotypeMapperProvider;
    this.statusRepositoryProvider = statusRepositoryProvider;
  }

  @Override
  public SomatotypeViewModel get() {
    // Providers are read in constructor-argument order: user repository, then the
    // update-measurements, waist-hip, weight-height and somatotype mappers.
    SomatotypeViewModel instance = newInstance(userRepositoryProvider.get(), updateMeasurementsMapperProvider.get(), waistHipUiMapperProvider.get(), weightHeightUiMapperProvider.get(), somatotypeMapperProvider.get());
    // Must follow construction, because it writes into the instance just built; skipping it leaves
    // the status repository uninjected.
    BaseViewModel_MembersInjector.injectStatusRepository(instance, statusRepositoryProvider.get());
    return instance;
  }

  /**
   * No provider is invoked here; dependencies are resolved only when get() runs.
   */
  public static SomatotypeViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<UpdateMeasurementsMapper> updateMeasurementsMapperProvider,
      Provider<WaistHipUiMapper> waistHipUiMapperProvider,
      Provider<WeightHeightUiMapper> weightHeightUiMapperProvider,
      Provider<SomatotypeMapper> somatotypeMapperProvider,
      Provider<StatusRepository> statusRepositoryProvider) {
    return new SomatotypeViewModel_Factory(userRepositoryProvider, updateMeasurementsMapperProvider, waistHipUiMapperProvider, weightHeightUiMapperProvider, somatotypeMapperProvider, statusRepositoryProvider);
  }

  public static SomatotypeViewModel newInstance(UserRepository userRepository,
      UpdateMeasurementsMapper updateMeasurementsMapper, WaistHipUiMapper waistHipUiMapper,
      WeightHeightUiMapper weightHeightUiMapper, SomatotypeMapper somatotypeMapper) {
    return new SomatotypeViewModel(userRepository, updateMeasurementsMapper, waistHipUiMapper, weightHeightUiMapper, somatotypeMapper);
  }
}
