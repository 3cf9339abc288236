package com.obrorex.qingshe.hao;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obrorex.qingshe.hao.http.model.HttpData;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;

/**
 * Base of the tabs and pages: inflates getLayout, binds it, and calls onLazyInitView once per view, just
 * after the fragment is first visible (not hidden, and the current page of its pager).
 */
public abstract class BaseFragment extends Fragment implements OnHttpListener<Object> {

    private Unbinder unbinder;
    private boolean mLazyInited;
    private Bundle mSavedInstanceState;

    protected abstract int getLayout();

    /** Called once per view, when the fragment is first visible, after its views are bound. */
    public void onLazyInitView(Bundle savedInstanceState) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        mSavedInstanceState = savedInstanceState;
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyInit();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        lazyInit();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyInit();
    }

    /** Posted, so that it runs after the lifecycle callback that made the fragment visible. */
    private void lazyInit() {
        if (!mLazyInited && getView() != null && !isHidden() && getUserVisibleHint()) {
            mLazyInited = true;
            getView().post(() -> {
                if (getView() != null) {
                    onLazyInitView(mSavedInstanceState);
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mLazyInited = false;
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onSucceed(Object result) {
        if (result instanceof HttpData) {
            ToastUtils.show(((HttpData) result).getMsg());
        }
    }

    @Override
    public void onFail(Exception e) {
        ToastUtils.show(e.getMessage());
    }
}
