/*
 * Supplies dependency-free EditPrivacyMapper objects. The factory itself is a single lazily
 * created InstanceHolder value returned by create(), yet every get() constructs a fresh mapper.
 */
package cx.grapho.melarossa.ui.menu.mappers;

import dagger.internal.Factory;

public final class EditPrivacyMapper_Factory implements Factory<EditPrivacyMapper> {
  @Override
  public EditPrivacyMapper get() {
    return newInstance();
  }

  public static EditPrivacyMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EditPrivacyMapper newInstance() {
    return new EditPrivacyMapper();
  }

  private static final class InstanceHolder {
    private static final EditPrivacyMapper_Factory INSTANCE = new EditPrivacyMapper_Factory();
  }
}
