/*
 * Plain view binding, without data binding, for the fragment_contacts layout. It holds the root
 * ConstraintLayout and five child views. inflate inflates the layout and passes the root to bind,
 * which looks up each child by id in a fixed order and builds the holder. If any child is missing,
 * bind stops at that id and throws a NullPointerException that names the missing resource.
 */
package cx.grapho.melarossa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cx.grapho.melarossa.R;

public final class FragmentContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView contactsBackButton;

  @NonNull
  public final ImageView contactsEnvelopImageView;

  @NonNull
  public final ConstraintLayout contactsHeaderContainerConstraintLayout;

  @NonNull
  public final TextView contactsMessageTextView;

  @NonNull
  public final ImageView contactsPicImageView;

  /**
   * Private, so instances are only created by bind once every view has been found.
   */
  private FragmentContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView contactsBackButton, @NonNull ImageView contactsEnvelopImageView,
      @NonNull ConstraintLayout contactsHeaderContainerConstraintLayout,
      @NonNull TextView contactsMessageTextView, @NonNull ImageView contactsPicImageView) {
    this.rootView = rootView;
    this.contactsBackButton = contactsBackButton;
    this.contactsEnvelopImageView = contactsEnvelopImageView;
    this.contactsHeaderContainerConstraintLayout = contactsHeaderContainerConstraintLayout;
    this.contactsMessageTextView = contactsMessageTextView;
    this.contactsPicImageView = contactsPicImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false return a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards, so the view returned is always the
    // inflated root and not the parent. With attachToParent true, parent must be non-null or
    // addView fails.
    View root = inflater.inflate(R.layout.fragment_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below, skipping the
    // constructor.
    missingId: {
      id = R.id.contacts_back_button;
      ImageView contactsBackButton = rootView.findViewById(id);
      if (contactsBackButton == null) {
        break missingId;
      }

      id = R.id.contacts_envelop_image_view;
      ImageView contactsEnvelopImageView = rootView.findViewById(id);
      if (contactsEnvelopImageView == null) {
        break missingId;
      }

      id = R.id.contacts_header_container_constraint_layout;
      ConstraintLayout contactsHeaderContainerConstraintLayout = rootView.findViewById(id);
      if (contactsHeaderContainerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.contacts_message_text_view;
      TextView contactsMessageTextView = rootView.findViewById(id);
      if (contactsMessageTextView == null) {
        break missingId;
      }

      id = R.id.contacts_pic_image_view;
      ImageView contactsPicImageView = rootView.findViewById(id);
      if (contactsPicImageView == null) {
        break missingId;
      }

      // Casting the root requires the inflated layout's top-level view to be a ConstraintLayout;
      // otherwise this throws ClassCastException.
      return new FragmentContactsBinding((ConstraintLayout) rootView, contactsBackButton,
          contactsEnvelopImageView, contactsHeaderContainerConstraintLayout,
          contactsMessageTextView, contactsPicImageView);
    }
    // getResourceName returns the package:type/entry form, for example
    // cx.grapho.melarossa:id/contacts_pic_image_view when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
