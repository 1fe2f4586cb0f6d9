/*
 * Connects the hs_collection_vip_sales_page layout to typed references for twenty child views
 * under a FrameLayout root. inflate builds the tree and passes its root to bind, which looks up
 * every view by id in field order and only then calls the private constructor, the sole way to
 * create an instance. Every field of a returned binding therefore refers to a view of the inflated
 * tree. A single missing id aborts the whole binding with a NullPointerException naming it. Adding
 * a field therefore means adding the id to the layout, a lookup in bind and a constructor
 * parameter in the same position.
 */
package com.allemex.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allemex.vip.R;
import com.talvario.commonview.LoadingView;

@SuppressWarnings("ALL")
public final class HsCollectionVipSalesPageBinding implements ViewBinding {
    /**
     * bind casts the passed view to FrameLayout, so the layout's top element must be a FrameLayout
     * or a subclass.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView cardPay;

    @NonNull
    public final ConstraintLayout clGiftCodeDesc;

    @NonNull
    public final AppCompatTextView contentButton;

    @NonNull
    public final LinearLayout contentDesc;

    /**
     * Typed as AppCompatEditText, so the element with this id must be an editable text view; its
     * content is read through getText().
     */
    @NonNull
    public final AppCompatEditText etGiftCode;

    @NonNull
    public final FrameLayout flLoading;

    @NonNull
    public final AppCompatTextView googlePay;

    /**
     * Typed as RecyclerView; bind only finds it and sets no adapter, so the list shows nothing
     * until the caller attaches one.
     */
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final LinearLayout llGiftCode;

    @NonNull
    public final LoadingView loading;

    @NonNull
    public final AppCompatTextView paypal;

    @NonNull
    public final AppCompatTextView paypalBottom;

    @NonNull
    public final LinearLayout stylerDesc;

    @NonNull
    public final TextView tvAgreement;

    @NonNull
    public final TextView tvApply;

    @NonNull
    public final AppCompatTextView tvDesc;

    @NonNull
    public final TextView tvPricingCtn2;

    @NonNull
    public final TextView tvSavePrice;

    @NonNull
    public final TextView tvSubsDesc;

    @NonNull
    public final TextView tvWrongCode;

    /**
     * Parameters follow the field order used by bind; many share the type TextView or
     * AppCompatTextView, so swapping two in a call would compile and silently bind views to the
     * wrong fields.
     */
    private HsCollectionVipSalesPageBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatTextView cardPay,
            @NonNull ConstraintLayout clGiftCodeDesc,
            @NonNull AppCompatTextView contentButton,
            @NonNull LinearLayout contentDesc,
            @NonNull AppCompatEditText etGiftCode,
            @NonNull FrameLayout flLoading,
            @NonNull AppCompatTextView googlePay,
            @NonNull RecyclerView list,
            @NonNull LinearLayout llGiftCode,
            @NonNull LoadingView loading,
            @NonNull AppCompatTextView paypal,
            @NonNull AppCompatTextView paypalBottom,
            @NonNull LinearLayout stylerDesc,
            @NonNull TextView tvAgreement,
            @NonNull TextView tvApply,
            @NonNull AppCompatTextView tvDesc,
            @NonNull TextView tvPricingCtn2,
            @NonNull TextView tvSavePrice,
            @NonNull TextView tvSubsDesc,
            @NonNull TextView tvWrongCode) {
        this.rootView = rootView;
        this.cardPay = cardPay;
        this.clGiftCodeDesc = clGiftCodeDesc;
        this.contentButton = contentButton;
        this.contentDesc = contentDesc;
        this.etGiftCode = etGiftCode;
        this.flLoading = flLoading;
        this.googlePay = googlePay;
        this.list = list;
        this.llGiftCode = llGiftCode;
        this.loading = loading;
        this.paypal = paypal;
        this.paypalBottom = paypalBottom;
        this.stylerDesc = stylerDesc;
        this.tvAgreement = tvAgreement;
        this.tvApply = tvApply;
        this.tvDesc = tvDesc;
        this.tvPricingCtn2 = tvPricingCtn2;
        this.tvSavePrice = tvSavePrice;
        this.tvSubsDesc = tvSubsDesc;
        this.tvWrongCode = tvWrongCode;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HsCollectionVipSalesPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no layout params from a
        // container; the caller places getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HsCollectionVipSalesPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only guides layout params because attachToRoot is false; the attach happens below
        // when attachToParent is true, and then a null parent throws at addView.
        View root = inflater.inflate(R.layout.hs_collection_vip_sales_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HsCollectionVipSalesPageBinding bind(@NonNull View rootView) {
        // On the first missing view, id holds its resource id for the error message.
        int id;
        // Lookups search rootView and its descendants; views hidden with GONE or INVISIBLE are
        // still found, so bind fails only when an id is removed from the layout.
        missingId: {
            id = R.id.cardPay;
            // findViewById's result is cast to the local's type on assignment, so a view of
            // another class under this id throws ClassCastException here instead of being reported
            // as missing; this holds for each lookup below.
            AppCompatTextView cardPay = rootView.findViewById(id);
            if (cardPay == null) {
                break missingId;
            }

            id = R.id.clGiftCodeDesc;
            ConstraintLayout clGiftCodeDesc = rootView.findViewById(id);
            if (clGiftCodeDesc == null) {
                break missingId;
            }

            id = R.id.contentButton;
            AppCompatTextView contentButton = rootView.findViewById(id);
            if (contentButton == null) {
                break missingId;
            }

            id = R.id.contentDesc;
            LinearLayout contentDesc = rootView.findViewById(id);
            if (contentDesc == null) {
                break missingId;
            }

            id = R.id.etGiftCode;
            AppCompatEditText etGiftCode = rootView.findViewById(id);
            if (etGiftCode == null) {
                break missingId;
            }

            id = R.id.flLoading;
            FrameLayout flLoading = rootView.findViewById(id);
            if (flLoading == null) {
                break missingId;
            }

            id = R.id.googlePay;
            AppCompatTextView googlePay = rootView.findViewById(id);
            if (googlePay == null) {
                break missingId;
            }

            // For example, if only list is absent, the seven lookups before it succeed, the break
            // leaves id at R.id.list, and the message names list; the twelve lookups after it
            // never run.
            id = R.id.list;
            RecyclerView list = rootView.findViewById(id);
            if (list == null) {
                break missingId;
            }

            id = R.id.llGiftCode;
            LinearLayout llGiftCode = rootView.findViewById(id);
            if (llGiftCode == null) {
                break missingId;
            }

            id = R.id.loading;
            LoadingView loading = rootView.findViewById(id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.paypal;
            AppCompatTextView paypal = rootView.findViewById(id);
            if (paypal == null) {
                break missingId;
            }

            id = R.id.paypalBottom;
            AppCompatTextView paypalBottom = rootView.findViewById(id);
            if (paypalBottom == null) {
                break missingId;
            }

            id = R.id.stylerDesc;
            LinearLayout stylerDesc = rootView.findViewById(id);
            if (stylerDesc == null) {
                break missingId;
            }

            id = R.id.tvAgreement;
            TextView tvAgreement = rootView.findViewById(id);
            if (tvAgreement == null) {
                break missingId;
            }

            id = R.id.tvApply;
            TextView tvApply = rootView.findViewById(id);
            if (tvApply == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            AppCompatTextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvPricingCtn2;
            TextView tvPricingCtn2 = rootView.findViewById(id);
            if (tvPricingCtn2 == null) {
                break missingId;
            }

            id = R.id.tvSavePrice;
            TextView tvSavePrice = rootView.findViewById(id);
            if (tvSavePrice == null) {
                break missingId;
            }

            id = R.id.tvSubsDesc;
            TextView tvSubsDesc = rootView.findViewById(id);
            if (tvSubsDesc == null) {
                break missingId;
            }

            id = R.id.tvWrongCode;
            TextView tvWrongCode = rootView.findViewById(id);
            if (tvWrongCode == null) {
                break missingId;
            }

            // The root cast runs only after all twenty lookups succeed, so a missing id is
            // reported before a wrong root type would be.
            return new HsCollectionVipSalesPageBinding((FrameLayout) rootView, cardPay, clGiftCodeDesc, contentButton, contentDesc, etGiftCode, flLoading, googlePay, list, llGiftCode, loading, paypal, paypalBottom, stylerDesc, tvAgreement, tvApply, tvDesc, tvPricingCtn2, tvSavePrice, tvSubsDesc, tvWrongCode);
        }
        // getResourceName gives the id's package:type/name form, so the message names the layout
        // id rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
