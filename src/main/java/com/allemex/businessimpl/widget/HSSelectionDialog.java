/*
 * Bottom-anchored dialog that lists text choices and reports the tapped row's position to a
 * listener. A Builder collects the title, the selections array and the listener, and build passes
 * the Builder itself to the private constructor, which also stretches the window to full width at
 * the bottom of the screen. onCreate inflates the binding, sets the title when it is non-empty and
 * attaches an adapter that reads the Builder directly instead of copying it. onStop clears the
 * Builder reference, after which the adapter reports zero items and row taps are ignored.
 */
package com.allemex.businessimpl.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allemex.businessimpl.R;
import com.allemex.businessimpl.databinding.HsDialogSelectionBinding;
import com.allemex.businessimpl.databinding.ItemHsSelectionDialogBinding;
import com.talvario.commonview.interf.IDialogKit;

/**
 * @desc: bottom show dialog
 */
public class HSSelectionDialog extends AppCompatDialog {

    /**
     * Shared with the adapter and read on every bind and click; null after onStop.
     */
    public Builder builder;
    public HsDialogSelectionBinding binding;

    private HSSelectionDialog(@NonNull Context context, Builder builder) {
        super(context, R.style.HSBottomShowDialogTheme);
        this.builder = builder;
        // Window attributes are set in the constructor, before onCreate sets the content view.
        setUpWindow();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = HsDialogSelectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivSelectionDialogClose.setOnClickListener(v -> dismiss());
        if (builder != null) {
            // An empty or null title leaves whatever title text the inflated layout already has.
            if (!TextUtils.isEmpty(builder.title)) {
                binding.tvSelectionDialogTitle.setText(builder.title);
            }
            // The list is only wired when a Builder is present; with no Builder it gets no layout
            // manager or adapter.
            binding.rvSelectionDialogList.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.rvSelectionDialogList.setAdapter(new SelectionAdapter());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        builder = null;
    }

    public final void setUpWindow() {
        Window window = getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.gravity = Gravity.BOTTOM;
            window.setAttributes(attributes);
        }
    }

    public class SelectionAdapter extends RecyclerView.Adapter<SelectionViewHolder> {

        @NonNull
        @Override
        public SelectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemHsSelectionDialogBinding binding =
                    ItemHsSelectionDialogBinding.inflate(
                            LayoutInflater.from(parent.getContext()),
                            parent,
                            false);
            SelectionViewHolder holder = new SelectionViewHolder(binding);
            binding.tvSelectionDialogItem.setOnClickListener(v -> {
                if (builder != null && builder.onDialogSelectListener != null) {
                    // The position is read at click time rather than captured here, because a
                    // holder is rebound to different rows as the list scrolls.
                    builder.onDialogSelectListener.onSelect(holder.getAdapterPosition());
                    // Dismissal only happens inside this check, so with no listener set a tapped
                    // row leaves the dialog open.
                    dismiss();
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull SelectionViewHolder holder, int position) {
            // Relies on getItemCount having returned a positive count, which needs both builder
            // and selections to be non-null.
            holder.binding.tvSelectionDialogItem.setText(builder.selections[position]);
        }

        @Override
        public int getItemCount() {
            // Counts zero when either the Builder or its selections array is null, so the list is
            // empty rather than failing.
            return builder == null || builder.selections == null ? 0 : builder.selections.length;
        }
    }

    public static class SelectionViewHolder extends RecyclerView.ViewHolder {
        public ItemHsSelectionDialogBinding binding;

        public SelectionViewHolder(@NonNull ItemHsSelectionDialogBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Each dialog built from this Builder holds it by reference, so setter calls after build
     * change what that dialog binds next.
     */
    public static class Builder {

        public CharSequence title;
        public CharSequence[] selections;
        public IDialogKit.OnDialogSelectListener onDialogSelectListener;

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setSelections(CharSequence[] selections) {
            this.selections = selections;
            return this;
        }

        public Builder setOnDialogSelectListener(IDialogKit.OnDialogSelectListener onDialogSelectListener) {
            this.onDialogSelectListener = onDialogSelectListener;
            return this;
        }

        public HSSelectionDialog build(Context context) {
            return new HSSelectionDialog(context, this);
        }
    }
}
