/*
 * Binds the item_recommend_user layout: a LinearLayout root plus seven children, one of them a
 * RecyclerView. Callers either inflate through the overloads, which funnel into bind, or pass an
 * existing root to bind directly. bind resolves each id below the root, throws at the first miss,
 * and otherwise hands every view to the private constructor. The binding only finds views; it sets
 * no content, listeners or adapters.
 */
package com.valrinor.hsprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsprofile.R;
import com.valrinor.hsprofileapi.widget.HSFollowViewContainer;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

public final class ItemRecommendUserBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HSFollowViewContainer hvRecommendUserItemFollow;

    @NonNull
    public final AppCompatImageView ivRecommendUserValrinorBadge;

    @NonNull
    public final TUrlImageView ivRecommendUserItemAvatar;

    @NonNull
    public final AppCompatImageView ivRecommendUserItemVip;

    /**
     * Found under the plain id recyclerView. Only its presence and type are checked here, and no
     * adapter or layout manager is attached.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView tvRecommendUserItemName;

    @NonNull
    public final AppCompatTextView tvRecommendUserItemSubDescription;

    /**
     * Reached only from bind once all seven lookups succeeded. The arguments are stored in the
     * same order they were looked up.
     */
    private ItemRecommendUserBinding(
        @NonNull LinearLayout rootView,
        @NonNull HSFollowViewContainer hvRecommendUserItemFollow,
        @NonNull AppCompatImageView ivRecommendUserValrinorBadge,
        @NonNull TUrlImageView ivRecommendUserItemAvatar,
        @NonNull AppCompatImageView ivRecommendUserItemVip,
        @NonNull RecyclerView recyclerView,
        @NonNull AppCompatTextView tvRecommendUserItemName,
        @NonNull AppCompatTextView tvRecommendUserItemSubDescription) {
      this.rootView = rootView;
      this.hvRecommendUserItemFollow = hvRecommendUserItemFollow;
      this.ivRecommendUserValrinorBadge = ivRecommendUserValrinorBadge;
      this.ivRecommendUserItemAvatar = ivRecommendUserItemAvatar;
      this.ivRecommendUserItemVip = ivRecommendUserItemVip;
      this.recyclerView = recyclerView;
      this.tvRecommendUserItemName = tvRecommendUserItemName;
      this.tvRecommendUserItemSubDescription = tvRecommendUserItemSubDescription;
    }

    /**
     * Returns the LinearLayout that bind received and cast, the same object the caller passed in
     * or that inflate created.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ItemRecommendUserBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent and no attach, so the root gets no parent layout params and the
      // caller must add it to a view tree.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecommendUserBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // false keeps inflate returning the new root rather than the parent, which bind needs. The
      // parent argument is used only to build the root's layout params.
      View root = inflater.inflate(R.layout.item_recommend_user, parent, false);
      // Attaching is done by hand after inflating. A null parent with attachToParent true fails at
      // addView.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ItemRecommendUserBinding bind(@NonNull View rootView) {
      int id;
      // A labeled block stands in for a chain of nested ifs: any null result jumps past the return
      // to the error code after the block, with id still set to that lookup.
      missingId: {
        id = R.id.hvRecommendUserItemFollow;
        HSFollowViewContainer hvRecommendUserItemFollow = rootView.findViewById(id);
        if (hvRecommendUserItemFollow == null) {
          break missingId;
        }
        id = R.id.ivRecommendUserValrinorBadge;
        AppCompatImageView ivRecommendUserValrinorBadge = rootView.findViewById(id);
        if (ivRecommendUserValrinorBadge == null) {
          break missingId;
        }
        id = R.id.ivRecommendUserItemAvatar;
        TUrlImageView ivRecommendUserItemAvatar = rootView.findViewById(id);
        if (ivRecommendUserItemAvatar == null) {
          break missingId;
        }
        id = R.id.ivRecommendUserItemVip;
        AppCompatImageView ivRecommendUserItemVip = rootView.findViewById(id);
        if (ivRecommendUserItemVip == null) {
          break missingId;
        }
        id = R.id.recyclerView;
        // findViewById searches rootView and its descendants. The assignment casts the result, so
        // a view with this id of another class throws ClassCastException rather than taking the
        // missing-view path.
        RecyclerView recyclerView = rootView.findViewById(id);
        if (recyclerView == null) {
          break missingId;
        }
        id = R.id.tvRecommendUserItemName;
        AppCompatTextView tvRecommendUserItemName = rootView.findViewById(id);
        if (tvRecommendUserItemName == null) {
          break missingId;
        }
        id = R.id.tvRecommendUserItemSubDescription;
        AppCompatTextView tvRecommendUserItemSubDescription = rootView.findViewById(id);
        if (tvRecommendUserItemSubDescription == null) {
          break missingId;
        }

        // The root is cast to LinearLayout here, after every child was found. A root of any other
        // class throws ClassCastException.
        return new ItemRecommendUserBinding((LinearLayout) rootView, hvRecommendUserItemFollow,
            ivRecommendUserValrinorBadge, ivRecommendUserItemAvatar, ivRecommendUserItemVip,
            recyclerView, tvRecommendUserItemName, tvRecommendUserItemSubDescription);
      }
      // getResourceName turns the numeric id into its package:type/entry form, so the message
      // names the missing view. For example, a missing badge gives "Missing required view with ID:
      // <package>:id/ivRecommendUserValrinorBadge".
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
