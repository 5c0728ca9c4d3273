/*
 * Hands EditPersonalDataMapper objects to Dagger without needing any providers. create() always
 * returns the single InstanceHolder factory, and each get() or newInstance() call constructs a
 * separate mapper.
 */
package cx.grapho.melarossa.ui.profile.mappers;

import dagger.internal.Factory;

public final class EditPersonalDataMapper_Factory implements Factory<EditPersonalDataMapper> {
  @Override
  public EditPersonalDataMapper get() {
    return newInstance();
  }

  public static EditPersonalDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EditPersonalDataMapper newInstance() {
    return new EditPersonalDataMapper();
  }

  private static final class InstanceHolder {
    private static final EditPersonalDataMapper_Factory INSTANCE = new EditPersonalDataMapper_Factory();
  }
}
