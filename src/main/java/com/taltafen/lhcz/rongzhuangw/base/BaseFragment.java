/*
 * Base fragment that keeps the attached Context and a Storage built from it. It inflates the
 * layout named by getLayotId and binds its views with ButterKnife in onCreateView, then releases
 * those bindings in onDestroyView. gotoWebView opens WebActivity with title and url extras.
 */
package com.taltafen.lhcz.rongzhuangw.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.taltafen.lhcz.rongzhuangw.controller.activity.WebActivity;
import com.taltafen.lhcz.rongzhuangw.utils.Storage;

public abstract class BaseFragment extends Fragment {
    public static final String TAG = BaseFragment.class.getSimpleName();
    public Context context;
    public Storage storage;
    public Unbinder mbind;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // context and storage are set on attach, so they are usable from onCreateView onward.
        this.context = context;
        storage = new Storage(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(getLayotId(), container, false);
        mbind = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mbind stays null if onCreateView never ran; unbinding clears the bound view fields so
        // the fragment does not keep the destroyed views.
        if (mbind != null)
            mbind.unbind();
    }

    public abstract int getLayotId();


    /**
     * 跳转至网页
     *
     * @param title 顶部标题；url 网页地址
     */
    public void gotoWebView(String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        startActivity(intent);
    }

}
