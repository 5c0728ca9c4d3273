/*
 * Supplies HintMapper objects, which need no dependencies, through a single shared factory whose
 * get() returns a new mapper on each call.
 */
package cx.grapho.melarossa.ui.diet.mappers;

import dagger.internal.Factory;

public final class HintMapper_Factory implements Factory<HintMapper> {
  @Override
  public HintMapper get() {
    return newInstance();
  }

  public static HintMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HintMapper newInstance() {
    return new HintMapper();
  }

  /**
   * The holder class defers creating INSTANCE until create() first runs.
   */
  private static final class InstanceHolder {
    private static final HintMapper_Factory INSTANCE = new HintMapper_Factory();
  }
}
