/*
 * A full-cover overlay that shows one of three panels (loading, empty or error) or hides itself so
 * the content beneath shows. The constructor inflates three containers and fills each with the
 * view of a pluggable kit, using the CommonWidgetManager defaults until a setter supplies another
 * kit. setLoadType then toggles the container visibilities and starts or stops the loading kit.
 * Action listeners are kept in fields, so a kit installed later still receives the current
 * listener.
 */
package com.talvario.commonview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.talvario.commonview.interf.IEmptyUIKit;
import com.talvario.commonview.interf.IErrorUIKit;
import com.talvario.commonview.interf.ILoadingUIKit;
import com.taobao.ihomed.ihomed_framework.R;

public class LoadingView extends FrameLayout {
    public interface LoadType {

    }

    /**
     * LOADING, EMPTY and SHOW_CONTENT are matched by identity in setLoadType. Errors are matched
     * by type, so a caller may pass its own new Error(code) as well as NET_ERROR.
     */
    public static final LoadType LOADING = Loading.getInstance();
    public static final LoadType EMPTY = Empty.getInstance();
    public static final LoadType NET_ERROR = new Error("DEFAULT");
    public static final LoadType SHOW_CONTENT = ShowContent.getInstance();

    public Context mContext;
    public FrameLayout mLoadingContainer;
    public FrameLayout mEmptyContainer;
    public FrameLayout mErrorContaienr;

    public ILoadingUIKit loadingUIKit;
    public IEmptyUIKit emptyUIKit;
    public IErrorUIKit errorUIKit;

    //对外回调
    public IEmptyUIKit.OnEmptyActionListener onEmptyActionListener;
    public IErrorUIKit.OnErrorActionListener onErrorActionListener;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // All kit fields are still null here, so each init step installs the default kit.
        init();
    }

    public final void init() {
        // Inflating with this view as root attaches the layout's children and returns this view,
        // so the lookups below search inside it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.loading_layout, this);
        mLoadingContainer = view.findViewById(R.id.flLoadingContainer);
        mEmptyContainer = view.findViewById(R.id.flEmptyContainer);
        mErrorContaienr = view.findViewById(R.id.flErrorContainer);
        initLoading();
        initEmpty();
        initError();
        // 拦截其他 UI 事件
        setOnClickListener(null);
    }

    public void setLoadingUIKit(ILoadingUIKit kit) {
        this.loadingUIKit = kit;
        // Passing null falls back to the default kit, because initLoading replaces a missing kit.
        initLoading();
    }

    public void setEmptyUIKit(IEmptyUIKit kit) {
        this.emptyUIKit = kit;
        this.initEmpty();
    }

    public void setErrorUIKit(IErrorUIKit kit) {
        this.errorUIKit = kit;
        this.initError();
    }

    public void setLoadType(LoadType type) {
        // The view is made visible for every type. SHOW_CONTENT hides it again at the end of the
        // same call.
        this.setVisibility(View.VISIBLE);

        if (type == LoadingView.LOADING) {
            mLoadingContainer.setVisibility(View.VISIBLE);
            this.startLoading();
            mEmptyContainer.setVisibility(View.GONE);
            mErrorContaienr.setVisibility(View.GONE);

        } else if (LoadingView.EMPTY == type) {
            this.cancelLoading();
            mLoadingContainer.setVisibility(View.GONE);
            mEmptyContainer.setVisibility(View.VISIBLE);
            mErrorContaienr.setVisibility(View.GONE);

        } else if (type instanceof Error) {
            this.cancelLoading();
            mLoadingContainer.setVisibility(View.GONE);
            mEmptyContainer.setVisibility(View.GONE);
            mErrorContaienr.setVisibility(View.VISIBLE);
            // The code is pushed to the kit on every call. For example, NET_ERROR sets "DEFAULT".
            errorUIKit.setErrorCode(((Error) type).getCode());
        } else if (SHOW_CONTENT == type) {
            this.cancelLoading();
            showContent();
        }
    }

    public void showContent() {
        this.setVisibility(View.GONE);
    }


    public final void initLoading() {
        if (loadingUIKit == null) {
            loadingUIKit = CommonWidgetManager.defaultLoadingKit();
        }
        // Clearing first keeps exactly one kit view in the container when a kit is replaced.
        mLoadingContainer.removeAllViews();
        mLoadingContainer.addView(loadingUIKit.getView(getContext()));
    }

    public final void startLoading() {
        if (loadingUIKit != null) {
            loadingUIKit.startLoading();
        }
    }

    public final void cancelLoading() {
        if (loadingUIKit != null) {
            loadingUIKit.stopLoading();
        }
    }


    public final void initEmpty() {
        if (emptyUIKit == null) {
            emptyUIKit = CommonWidgetManager.defaultEmptyKit();
        }
        mEmptyContainer.removeAllViews();
        mEmptyContainer.addView(emptyUIKit.getView(getContext()));
        // This passes whatever listener is stored, which is null until setEmptyListener runs. That
        // method also updates the kit directly.
        emptyUIKit.setOnEmptyActionListener(onEmptyActionListener);
    }


    public final void initError() {
        if (errorUIKit == null) {
            errorUIKit = CommonWidgetManager.defaultErrorKit();
        }
        mErrorContaienr.removeAllViews();
        mErrorContaienr.addView(errorUIKit.getView(getContext()));
        // The error kit is given the stored listener the same way, and setErrorListener updates it
        // later.
        errorUIKit.setOnErrorActionListener(onErrorActionListener);

    }

    public void setEmptyListener(View.OnClickListener listener) {
        // The plain click listener is wrapped, and LoadingView itself is passed as the clicked
        // view. A null listener still installs a wrapper, whose action then does nothing.
        onEmptyActionListener = new IEmptyUIKit.OnEmptyActionListener() {
            @Override
            public void onAction() {
                if (listener != null) {
                    listener.onClick(LoadingView.this);
                }
            }
        };
        if (emptyUIKit != null) {
            emptyUIKit.setOnEmptyActionListener(onEmptyActionListener);
        }
    }

    public void setErrorListener(View.OnClickListener listener) {
        // This works the same way as setEmptyListener, but for the error kit.
        onErrorActionListener = new IErrorUIKit.OnErrorActionListener() {
            @Override
            public void onAction() {
                if (listener != null) {
                    listener.onClick(LoadingView.this);
                }
            }
        };
        if (errorUIKit != null) {
            errorUIKit.setOnErrorActionListener(onErrorActionListener);
        }
    }

    public static class Loading implements LoadType {
        private Loading() {

        }

        /**
         * The holder class is initialised on the first call, which creates a single Loading lazily
         * under the JVM's class-initialisation locking.
         */
        public static Loading getInstance() {
            return InstanceHolder.INSTANCE;
        }

        public static class InstanceHolder {
            public static final Loading INSTANCE = new Loading();
        }
    }

    public static class Empty implements LoadType {
        private Empty() {

        }

        public static Empty getInstance() {
            return InstanceHolder.INSTANCE;
        }

        public static class InstanceHolder {
            public static final Empty INSTANCE = new Empty();
        }
    }

    /**
     * Unlike the other types, Error has a public constructor, so any number of distinct instances
     * can carry different codes.
     */
    public static class Error implements LoadType {
        public String code;

        public Error(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }

    /**
     * SHOW_CONTENT relies on this one instance for the identity check in setLoadType.
     */
    public static class ShowContent implements LoadType {
        private ShowContent() {
        }

        public static ShowContent getInstance() {
            return InstanceHolder.INSTANCE;
        }

        public static class InstanceHolder {
            public static final ShowContent INSTANCE = new ShowContent();
        }
    }


}
