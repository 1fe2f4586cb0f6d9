package com.valrinor.talvario.accounts;

import com.evrinex.valrinor.util.SPUtils;
import com.talvario.android.common.ApiCenter;
import com.talvario.hsloginapi.IHSLoginApi;
import com.talvario.hsloginapi.ILoginStateChangeListener;
import com.valrinor.talvario.accounts.loginout.LoginStateListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The old screens' view of the signed-in account, over the login module's session: the user id,
 * and login/logout told to the registered listeners with the action that asked for the sign-in.
 */
public class AccountManager {
    private static AccountManager instance;
    private final List<LoginStateListener> listeners = new ArrayList<>();
    private final Set<String> deletedDesigns = new HashSet<>();
    private int pendingAction = -1;
    private boolean registered;

    public static synchronized AccountManager getInstance() {
        if (instance == null) instance = new AccountManager();
        instance.register();
        return instance;
    }

    private IHSLoginApi api() {
        return ApiCenter.get(IHSLoginApi.class);
    }

    private void register() {
        IHSLoginApi api = api();
        if (registered || api == null) return;
        registered = true;
        api.registerLoginStateChangeListener(new ILoginStateChangeListener() {
            @Override
            public void onLoginSucceed() {
                int action = pendingAction;
                pendingAction = -1;
                for (LoginStateListener l : new ArrayList<>(listeners)) l.handleLogin(action);
            }

            @Override
            public void onLogout() {
                for (LoginStateListener l : new ArrayList<>(listeners)) l.handleLogout();
            }
        });
    }

    public boolean isLoggedIn() {
        IHSLoginApi api = api();
        return api != null && api.isSessionValid();
    }

    /** The signed-in user's id, "" when nobody is signed in. */
    public String getUserId() {
        return isLoggedIn() && api().getUid() != null ? api().getUid() : "";
    }

    public String getCurrentUserId() {
        return getUserId();
    }

    /** The action to hand to the listeners with the next login. */
    public void setPendingAction(int action) {
        pendingAction = action;
    }

    public void addLoginStateListener(LoginStateListener l) {
        if (l != null && !listeners.contains(l)) listeners.add(l);
    }

    public void removeLoginStateListener(LoginStateListener l) {
        listeners.remove(l);
    }

    public void addLoginListener(LoginStateListener l) {
        addLoginStateListener(l);
    }

    public void removeLoginListener(LoginStateListener l) {
        removeLoginStateListener(l);
    }

    /** Remembers a design the user deleted, so lists loaded before can leave it out. */
    public void onDesignDeleted(String designId) {
        deletedDesigns.add(designId);
        SPUtils.put("deleteDesignId", designId);
    }

    public boolean isDesignDeleted(String designId) {
        return deletedDesigns.contains(designId);
    }

    private com.valrinor.talvario.accounts.profile.model.HSProfileData profile;

    /** The signed-in user's profile object, kept while the same user is signed in. */
    public com.valrinor.talvario.accounts.profile.model.HSProfileData getProfile() {
        String uid = getUserId();
        if (profile == null || !uid.equals(profile.getUserId())) profile = new com.valrinor.talvario.accounts.profile.model.HSProfileData(uid, true);
        return profile;
    }

    public com.valrinor.talvario.accounts.profile.model.HSProfileData getCurrentUser() {
        return getProfile();
    }
}
