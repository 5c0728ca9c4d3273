/*
 * Declares the data-binding type for the weight histogram item: nine view fields covering the
 * date, a divider, and the effective and ideal weight rows, each with a container, a text view and
 * a HistogramSlider. The class is abstract. Its inflate and bind methods go through
 * ViewDataBinding, which resolves the layout id to a concrete subclass that supplies the views to
 * this constructor. Each overload without a component argument forwards DataBindingUtil's default
 * component to the deprecated overload that takes one explicitly.
 */
package cx.grapho.melarossa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cx.grapho.melarossa.R;
import cx.grapho.melarossa.views.slider.HistogramSlider;

public abstract class DietWeightHistogramItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView histogramItemDateTextView;

  @NonNull
  public final View histogramItemDividerView;

  @NonNull
  public final HistogramSlider histogramItemEffectiveSlider;

  @NonNull
  public final ConstraintLayout histogramItemEffectiveWeightContainer;

  @NonNull
  public final TextView histogramItemEffectiveWeightTextView;

  @NonNull
  public final HistogramSlider histogramItemIdealSlider;

  @NonNull
  public final ConstraintLayout histogramItemIdealWeightContainer;

  @NonNull
  public final TextView histogramItemIdealWeightTextView;

  @NonNull
  public final ConstraintLayout histogramItemWeightInfoContainer;

  protected DietWeightHistogramItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView histogramItemDateTextView, View histogramItemDividerView,
      HistogramSlider histogramItemEffectiveSlider,
      ConstraintLayout histogramItemEffectiveWeightContainer,
      TextView histogramItemEffectiveWeightTextView, HistogramSlider histogramItemIdealSlider,
      ConstraintLayout histogramItemIdealWeightContainer,
      TextView histogramItemIdealWeightTextView,
      ConstraintLayout histogramItemWeightInfoContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.histogramItemDateTextView = histogramItemDateTextView;
    this.histogramItemDividerView = histogramItemDividerView;
    this.histogramItemEffectiveSlider = histogramItemEffectiveSlider;
    this.histogramItemEffectiveWeightContainer = histogramItemEffectiveWeightContainer;
    this.histogramItemEffectiveWeightTextView = histogramItemEffectiveWeightTextView;
    this.histogramItemIdealSlider = histogramItemIdealSlider;
    this.histogramItemIdealWeightContainer = histogramItemIdealWeightContainer;
    this.histogramItemIdealWeightTextView = histogramItemIdealWeightTextView;
    this.histogramItemWeightInfoContainer = histogramItemWeightInfoContainer;
  }

  @NonNull
  public static DietWeightHistogramItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was registered with DataBindingUtil.setDefaultComponent,
    // and it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DietWeightHistogramItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates diet_weight_histogram_item through the data binding library, adding
    // it to root when attachToRoot is true. It returns the binding typed as this class.
    return ViewDataBinding.<DietWeightHistogramItemBinding>inflateInternal(inflater, R.layout.diet_weight_histogram_item, root, attachToRoot, component);
  }

  @NonNull
  public static DietWeightHistogramItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DietWeightHistogramItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout parameters declared on the layout's root are not resolved
    // against any parent.
    return ViewDataBinding.<DietWeightHistogramItemBinding>inflateInternal(inflater, R.layout.diet_weight_histogram_item, null, false, component);
  }

  @NonNull
  public static DietWeightHistogramItemBinding bind(@NonNull View view) {
    // Forwards to the deprecated overload with the default component, just as the inflate
    // overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DietWeightHistogramItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The three-argument ViewDataBinding.bind resolves the binding for this layout id from the
    // already-inflated view. The cast narrows the library's generic return to this type.
    return (DietWeightHistogramItemBinding)bind(component, view, R.layout.diet_weight_histogram_item);
  }
}
