/*
 * Supplies EditPMResponseMapper objects to Dagger with no dependencies. create() returns one
 * shared factory, initialized when InstanceHolder is first used, while get() and newInstance()
 * build a new mapper on every call.
 */
package cx.grapho.melarossa.ui.profile.mappers;

import dagger.internal.Factory;

public final class EditPMResponseMapper_Factory implements Factory<EditPMResponseMapper> {
  @Override
  public EditPMResponseMapper get() {
    return newInstance();
  }

  public static EditPMResponseMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EditPMResponseMapper newInstance() {
    return new EditPMResponseMapper();
  }

  private static final class InstanceHolder {
    private static final EditPMResponseMapper_Factory INSTANCE = new EditPMResponseMapper_Factory();
  }
}
