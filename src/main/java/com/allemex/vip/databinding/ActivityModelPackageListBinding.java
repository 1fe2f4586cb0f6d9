/*
 * Connects the activity_model_package_list layout to typed references for seven child views.
 * inflate builds the tree and passes its root to bind, which finds each view by id in field order
 * and passes them, with the root, to the private constructor. bind is the only way to get an
 * instance, so every field of a returned binding is non-null. A missing id aborts the whole
 * binding with a NullPointerException naming that id, and a root that is not a FitImmersiveLayout
 * fails the cast with ClassCastException.
 */
package com.allemex.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.allemex.vip.R;
import com.talvario.commonview.DesignerTabLayout;
import com.talvario.commonview.FitImmersiveLayout;
import com.talvario.commonview.LoadingView;

@SuppressWarnings("ALL")
public final class ActivityModelPackageListBinding implements ViewBinding {
    @NonNull
    private final FitImmersiveLayout rootView;

    @NonNull
    public final AppCompatImageView ivModelPackageBack;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final DesignerTabLayout tlModelPackageList;

    @NonNull
    public final AppCompatTextView tvModelPackageListTitle;

    /**
     * Declared as plain View, so any view class under this id satisfies bind, and only View
     * methods are reachable through this field.
     */
    @NonNull
    public final View vModelPackageTitleDivider;

    @NonNull
    public final TextView vipBtn;

    @NonNull
    public final ViewPager2 vpModelList;

    private ActivityModelPackageListBinding(@NonNull FitImmersiveLayout rootView,
            @NonNull AppCompatImageView ivModelPackageBack,
            @NonNull LoadingView loadingView,
            @NonNull DesignerTabLayout tlModelPackageList,
            @NonNull AppCompatTextView tvModelPackageListTitle,
            @NonNull View vModelPackageTitleDivider,
            @NonNull TextView vipBtn,
            @NonNull ViewPager2 vpModelList) {
        this.rootView = rootView;
        this.ivModelPackageBack = ivModelPackageBack;
        this.loadingView = loadingView;
        this.tlModelPackageList = tlModelPackageList;
        this.tvModelPackageListTitle = tvModelPackageListTitle;
        this.vModelPackageTitleDivider = vModelPackageTitleDivider;
        this.vipBtn = vipBtn;
        this.vpModelList = vpModelList;
    }

    @Override
    @NonNull
    public FitImmersiveLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityModelPackageListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent: the root is not attached and gets no layout params from a
        // container, so the caller must place getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityModelPackageListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for parent,
        // while attaching happens only when attachToParent is true; that case needs a non-null
        // parent, or addView throws.
        View root = inflater.inflate(R.layout.activity_model_package_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityModelPackageListBinding bind(@NonNull View rootView) {
        // On the first missing view, id holds its resource id for the error message.
        int id;
        missingId: {
            id = R.id.ivModelPackageBack;
            // findViewById's result is cast to the local's type on assignment, so a view of
            // another class under this id throws ClassCastException here rather than being
            // reported as missing; the same holds for each lookup below.
            AppCompatImageView ivModelPackageBack = rootView.findViewById(id);
            if (ivModelPackageBack == null) {
                break missingId;
            }

            id = R.id.loadingView;
            LoadingView loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.tlModelPackageList;
            DesignerTabLayout tlModelPackageList = rootView.findViewById(id);
            if (tlModelPackageList == null) {
                break missingId;
            }

            id = R.id.tvModelPackageListTitle;
            AppCompatTextView tvModelPackageListTitle = rootView.findViewById(id);
            if (tvModelPackageListTitle == null) {
                break missingId;
            }

            id = R.id.vModelPackageTitleDivider;
            View vModelPackageTitleDivider = rootView.findViewById(id);
            if (vModelPackageTitleDivider == null) {
                break missingId;
            }

            id = R.id.vipBtn;
            TextView vipBtn = rootView.findViewById(id);
            if (vipBtn == null) {
                break missingId;
            }

            id = R.id.vpModelList;
            ViewPager2 vpModelList = rootView.findViewById(id);
            if (vpModelList == null) {
                break missingId;
            }

            return new ActivityModelPackageListBinding((FitImmersiveLayout) rootView, ivModelPackageBack, loadingView, tlModelPackageList, tvModelPackageListTitle, vModelPackageTitleDivider, vipBtn, vpModelList);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // names the layout id directly.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
