/*
 * Binds the error cover's info text, retry text and back icon from a source view to the target,
 * and sends clicks on retry and back to the target's onViewClick. Unbind undoes this once: it
 * nulls the three target fields, detaches both listeners through the references kept here, then
 * drops the target so a repeat call throws.
 */
package com.branebex.android.ijkplayer.cover;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branebex.android.R;

public class ErrorCover_ViewBinding<T extends ErrorCover> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the listener after target.mRetry is nulled; mBackWhiteView does
     * the same for the back icon.
     */
    private View mRetryView;

    private View mBackWhiteView;

    public ErrorCover_ViewBinding(final T target, View source) {
        this.target = target;

        // Looked up and type-checked in one call; it gets no listener.
        target.mInfo = Utils.findRequiredViewAsType(source, R.id.tv_error_info, "field 'mInfo'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_retry, "field 'mRetry' and method 'onViewClick'");
        target.mRetry = Utils.castView(view, R.id.tv_retry, "field 'mRetry'", TextView.class);
        mRetryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // The back icon shares the retry handler, so onViewClick must tell the two apart by the
        // view argument.
        view = Utils.findRequiredView(source, R.id.iv_back_white, "field 'iv_back_white' and method 'onViewClick'");
        target.iv_back_white = Utils.castView(view, R.id.iv_back_white, "field 'iv_back_white'", ImageView.class);
        mBackWhiteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here instead of calling methods on null view fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mInfo = null;
        target.mRetry = null;
        target.iv_back_white = null;

        // Removing the listeners drops the views' references to the target they captured.
        mRetryView.setOnClickListener(null);
        mRetryView = null;
        mBackWhiteView.setOnClickListener(null);
        mBackWhiteView = null;

        this.target = null;
    }
}
