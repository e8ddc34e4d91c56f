/*
 * Gives typed access to the views of the card_my_draft layout: a root CardView, also exposed as
 * mypageCardView, holding a button, two image views, a RelativeLayout and seven text views.
 * Callers get an instance from inflate, which builds the tree and passes it to bind, or by calling
 * bind on an existing tree. bind resolves the ids one after another. It either returns a fully
 * populated binding or throws an exception naming the first id it could not find.
 */
package com.talvotix.kms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvotix.kms.R;

public final class CardMyDraftBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores this same CardView in mypageCardView as well.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnContentTypeButton;

  @NonNull
  public final AppCompatImageView imgDelete;

  @NonNull
  public final AppCompatImageView imgEdit;

  /**
   * Refers to the root rather than to a nested card, because bind fills it by casting the root
   * instead of looking up an id.
   */
  @NonNull
  public final CardView mypageCardView;

  @NonNull
  public final RelativeLayout relativestartcolor;

  @NonNull
  public final AppCompatTextView txtArticalId;

  @NonNull
  public final AppCompatTextView txtContentType;

  @NonNull
  public final AppCompatTextView txtDate;

  @NonNull
  public final AppCompatTextView txtDescription;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final AppCompatTextView txtlblArticalId;

  @NonNull
  public final AppCompatTextView txtlblContentType;

  /**
   * Only bind calls this, and only once all eleven lookups have returned non-null views.
   */
  private CardMyDraftBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnContentTypeButton, @NonNull AppCompatImageView imgDelete,
      @NonNull AppCompatImageView imgEdit, @NonNull CardView mypageCardView,
      @NonNull RelativeLayout relativestartcolor, @NonNull AppCompatTextView txtArticalId,
      @NonNull AppCompatTextView txtContentType, @NonNull AppCompatTextView txtDate,
      @NonNull AppCompatTextView txtDescription, @NonNull AppCompatTextView txtTitle,
      @NonNull AppCompatTextView txtlblArticalId, @NonNull AppCompatTextView txtlblContentType) {
    this.rootView = rootView;
    this.btnContentTypeButton = btnContentTypeButton;
    this.imgDelete = imgDelete;
    this.imgEdit = imgEdit;
    this.mypageCardView = mypageCardView;
    this.relativestartcolor = relativestartcolor;
    this.txtArticalId = txtArticalId;
    this.txtContentType = txtContentType;
    this.txtDate = txtDate;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
    this.txtlblArticalId = txtlblArticalId;
    this.txtlblContentType = txtlblContentType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardMyDraftBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the XML layout params of the root are not applied against
    // any container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardMyDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the card itself rather than the parent; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.card_my_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardMyDraftBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnContentTypeButton;
      // A child found with this id but of a different class fails the generic cast in this
      // assignment with ClassCastException, not with the missing-view exception.
      AppCompatButton btnContentTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (btnContentTypeButton == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      AppCompatImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgEdit;
      AppCompatImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      // This cast sits between lookups but sets no id. A root that is not a CardView raises
      // ClassCastException, and only after the three lookups above have passed.
      CardView mypageCardView = (CardView) rootView;

      id = R.id.relativestartcolor;
      RelativeLayout relativestartcolor = ViewBindings.findChildViewById(rootView, id);
      if (relativestartcolor == null) {
        break missingId;
      }

      id = R.id.txtArticalId;
      AppCompatTextView txtArticalId = ViewBindings.findChildViewById(rootView, id);
      if (txtArticalId == null) {
        break missingId;
      }

      id = R.id.txtContentType;
      AppCompatTextView txtContentType = ViewBindings.findChildViewById(rootView, id);
      if (txtContentType == null) {
        break missingId;
      }

      id = R.id.txtDate;
      AppCompatTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      AppCompatTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The label views are checked after the value views, and this order decides which id appears
      // in the message when more than one is absent.
      id = R.id.txtlblArticalId;
      AppCompatTextView txtlblArticalId = ViewBindings.findChildViewById(rootView, id);
      if (txtlblArticalId == null) {
        break missingId;
      }

      id = R.id.txtlblContentType;
      AppCompatTextView txtlblContentType = ViewBindings.findChildViewById(rootView, id);
      if (txtlblContentType == null) {
        break missingId;
      }

      return new CardMyDraftBinding((CardView) rootView, btnContentTypeButton, imgDelete, imgEdit,
          mypageCardView, relativestartcolor, txtArticalId, txtContentType, txtDate, txtDescription,
          txtTitle, txtlblArticalId, txtlblContentType);
    }
    // id names the lookup that returned null; getResourceName gives the full package:id/name form,
    // for example com.talvotix.kms:id/imgEdit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
