/*
 * Shows a bottom popup listing room type names as checkable tags that wrap across rows, with the
 * tag at index currentType checked. show builds the dialog and hands it to an XPopup builder. The
 * popup calls addInnerContent to inflate the layout into bottomPopupContainer before init runs,
 * because init reads binding to wire the close button, the item click and the adapter. Tapping a
 * tag stores its position, redraws the list, reports the position through callback and dismisses
 * the popup. Dismissal clears callback.
 */
package com.valrinor.hsdesign.dialog;

import android.content.Context;
import android.taobao.windvane.util.DPUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.allemex.businessimpl.widget.BindingAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.valrinor.hsdesign.databinding.HsLayoutSelectedTagBinding;
import com.valrinor.hsdesign.databinding.LayoutRoomTypeListBinding;
import com.talvario.commonview.xpopup.XPopup;
import com.talvario.commonview.xpopup.core.BottomPopupView;
import com.talvario.interfaces.ICallBack;

import java.util.List;

public class RoomTypeDialog extends BottomPopupView {

    /**
     * Index into types of the tag shown as checked; onBind compares each row's position with it.
     */
    public int currentType;
    public List<String> types;
    public LayoutRoomTypeListBinding binding;
    public ICallBack<Integer> callback;

    public RoomTypeDialog(@NonNull Context context) {
        super(context);
    }

    public RoomTypeDialog(@NonNull Context context, int currentType,
                           List<String> types,
                           ICallBack<Integer> callback) {
        super(context);
        this.callback = callback;
        this.currentType = currentType;
        this.types = types;
    }

    public static void show(FragmentActivity context, int currentType,
                            List<String> types,
                            ICallBack<Integer> callback) {

        RoomTypeDialog dialog = new RoomTypeDialog(context, currentType, types, callback);
        new XPopup.Builder(context)
                .asCustom(dialog).show();
    }

    @Override
    public void addInnerContent() {
        binding = LayoutRoomTypeListBinding.inflate(LayoutInflater.from(getContext()), bottomPopupContainer, false);
        bottomPopupContainer.addView(binding.getRoot());
    }

    @Override
    public void init() {
        super.init();
        binding.imgClose.setOnClickListener(v -> dismiss());

        // The position is reported as is, so callers receive an index into types rather than a
        // type value.
        binding.ryRoomList.setOnItemClickListener((parent, view, position, id) -> {
            this.currentType = position;
            if (binding.ryRoomList.getAdapter() != null) {
                // Redraws every row so the checked state moves to the tapped tag before the dialog
                // closes.
                binding.ryRoomList.getAdapter().notifyDataSetChanged();
            }
            if (callback != null)
                callback.onCallback(position);
            dismiss();
        });
        FlexboxLayoutManager manager = new FlexboxLayoutManager(getContext(), FlexDirection.ROW, FlexWrap.WRAP);
        binding.ryRoomList.setLayoutManager(manager);
        binding.ryRoomList.setAdapter(new BindingAdapter<HsLayoutSelectedTagBinding, String>(types) {
            @Override
            public HsLayoutSelectedTagBinding onCreateBinding(ViewGroup parent) {
                return HsLayoutSelectedTagBinding.inflate(LayoutInflater.from(getContext()), parent, false);
            }

            @Override
            public void onBind(HsLayoutSelectedTagBinding binding, String type, GetPosition position) {
                FlexboxLayoutManager.LayoutParams layoutParams = (FlexboxLayoutManager.LayoutParams) binding.root.getLayoutParams();
                // Each tag gets a 16 dp bottom margin, converted to pixels, so wrapped rows are
                // spaced apart.
                layoutParams.setMargins(0, 0, 0, DPUtil.dip2px(16));
                binding.tvTag.setText(type);
                binding.tvTag.setChecked(position.get() == currentType);
            }
        });
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Releases the caller's listener once the popup is gone, so the dialog no longer holds it.
        callback = null;
    }
}
