// Stand-in for the SpringView library (com.liaoinstan.springview), written for this app: only what it calls.
package com.liaoinstan.springview.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.liaoinstan.springview.container.DefaultHeader;

/**
 * 包住一个子控件的下拉刷新容器。
 * 子控件到顶后继续下拉：松手时拉过头部高度就回调 onRefresh，并停在头部高度直到 onFinishFreshAndLoad；
 * 到底后继续上拉（footer 开启时）：松手时拉过同样距离就回调 onLoadmore，然后弹回。
 */
public class SpringView extends FrameLayout {

    /** FOLLOW：头部跟着内容一起下移；OVERLAP：头部固定在顶部，内容从它上面滑开 */
    public enum Type {
        OVERLAP, FOLLOW
    }

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    private static final float DRAG_RATE = 0.5f;

    private final int mTouchSlop;
    private Type mType = Type.OVERLAP;
    private OnFreshListener mListener;
    private DefaultHeader mHeader;
    private boolean mEnableFooter = true;

    private float mDownY;
    private float mStartY;
    /** 1 下拉，-1 上拉，0 没有拖动 */
    private int mDragDir;
    /** 内容的偏移：大于 0 露出头部，小于 0 底部被拉起 */
    private int mOffset;
    private boolean mRefreshing;
    private ValueAnimator mAnimator;

    /**
     * The XML attributes are handed to FrameLayout only, so options the library reads from the
     * layout, such as app:type, can be set in this stub only through setType.
     */
    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setType(Type type) {
        mType = type;
        requestLayout();
    }

    public void setListener(OnFreshListener listener) {
        mListener = listener;
    }

    /**
     * Takes only a DefaultHeader, where the library accepts any header type; this stub's
     * DefaultHeader is a single line of text with no arrow or progress view.
     */
    public void setHeader(DefaultHeader header) {
        if (mHeader != null) {
            removeView(mHeader);
        }
        mHeader = header;
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setEnableFooter(boolean enable) {
        mEnableFooter = enable;
    }

    /** 结束刷新/加载：头部收回 */
    public void onFinishFreshAndLoad() {
        mRefreshing = false;
        if (mHeader != null) {
            mHeader.setText("下拉刷新");
        }
        animateTo(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDir = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDragDir == 0) {
                    checkDragStart(ev.getY());
                }
                return mDragDir != 0;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 子控件没接住按下事件：自己接住，后面的移动才会送到这里
                mDownY = ev.getY();
                mDragDir = 0;
                super.onTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragDir == 0 && checkDragStart(ev.getY())) {
                    // 开始拖动，取消自身的按下/点击
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (mDragDir != 0) {
                    float distance = (ev.getY() - mStartY) * DRAG_RATE;
                    moveTo((int) (mDragDir > 0 ? Math.max(0, distance) : Math.min(0, distance)));
                    return true;
                }
                return super.onTouchEvent(ev);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragDir != 0) {
                    release();
                    mDragDir = 0;
                    return true;
                }
                return super.onTouchEvent(ev);
            default:
                return super.onTouchEvent(ev);
        }
    }

    private boolean checkDragStart(float y) {
        View content = getContent();
        if (mListener == null || mRefreshing || content == null) {
            return false;
        }
        float dy = y - mDownY;
        if (dy > mTouchSlop && !content.canScrollVertically(-1)) {
            mDragDir = 1;
        } else if (dy < -mTouchSlop && mEnableFooter && !content.canScrollVertically(1)) {
            mDragDir = -1;
        } else {
            return false;
        }
        mStartY = y;
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        return true;
    }

    private void release() {
        if (mDragDir > 0 && mOffset >= threshold()) {
            mRefreshing = true;
            if (mHeader != null) {
                mHeader.setText("正在刷新...");
            }
            animateTo(threshold());
            mListener.onRefresh();
            return;
        }
        // This stub has no setFooter and lays out no footer view, so a pull-up shows empty space
        // under the content until it springs back.
        if (mDragDir < 0 && -mOffset >= threshold()) {
            mListener.onLoadmore();
        }
        animateTo(0);
    }

    /** 刷新的触发距离：头部高度，没有头部时 60dp */
    private int threshold() {
        if (mHeader != null && mHeader.getMeasuredHeight() > 0) {
            return mHeader.getMeasuredHeight();
        }
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
    }

    private void animateTo(int target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (mOffset == target) {
            return;
        }
        mAnimator = ValueAnimator.ofInt(mOffset, target).setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    private void moveTo(int offset) {
        mOffset = offset;
        if (mHeader != null && !mRefreshing && mDragDir > 0) {
            mHeader.setText(offset >= threshold() ? "松开刷新" : "下拉刷新");
        }
        layoutChildren();
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != mHeader) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        layoutChildren();
    }

    private void layoutChildren() {
        View content = getContent();
        if (content != null) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            int l = getPaddingLeft() + lp.leftMargin;
            int t = getPaddingTop() + lp.topMargin + mOffset;
            content.layout(l, t, l + content.getMeasuredWidth(), t + content.getMeasuredHeight());
        }
        if (mHeader != null) {
            int height = mHeader.getMeasuredHeight();
            int t = mType == Type.FOLLOW ? getPaddingTop() + mOffset - height : getPaddingTop();
            mHeader.layout(getPaddingLeft(), t, getPaddingLeft() + mHeader.getMeasuredWidth(), t + height);
            mHeader.setVisibility(mOffset > 0 ? VISIBLE : INVISIBLE);
        }
    }
}
