package com.valrinor.talvario.community;

import com.valrinor.talvario.accounts.profile.model.HSProfileData;
import com.valrinor.talvario.document.views.DesignItemViewModel;
import com.valrinor.talvario.document.views.HSDocumentContainerDisplayAdapter;

import java.util.List;

/** The community grid's cards: the document cards with their author and without the owner's options. */
public class DesignListAdapter extends HSDocumentContainerDisplayAdapter {
    public DesignListAdapter(List<DesignItemViewModel> data, HSProfileData profile) {
        super(data, profile, true);
        disableMoreOptions();
    }
}
