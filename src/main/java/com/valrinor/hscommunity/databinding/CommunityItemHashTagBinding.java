/*
 * Holds typed references to the hashtag item layout: an image, a name text and the root view
 * itself. inflate builds the layout and passes it to bind, which checks for both child views and
 * throws, naming the first id it could not find.
 */
package com.valrinor.hscommunity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hscommunity.R;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

public final class CommunityItemHashTagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TUrlImageView image;

  @NonNull
  public final TextView name;

  /**
   * The same object as rootView, exposed publicly; it needs no id lookup, because it is the view
   * bind receives.
   */
  @NonNull
  public final RelativeLayout root;

  private CommunityItemHashTagBinding(@NonNull RelativeLayout rootView,
      @NonNull TUrlImageView image, @NonNull TextView name, @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityItemHashTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityItemHashTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the item's own root rather than parent, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.community_item_hash_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityItemHashTagBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      // If image is missing, id still holds R.id.image when the block is left, so the message
      // names image even when name is missing too.
      id = R.id.image;
      TUrlImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // Taken from rootView itself, so it can never be missing; the cast requires the item
      // layout's root to be a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      return new CommunityItemHashTagBinding((RelativeLayout) rootView, image, name, root);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
