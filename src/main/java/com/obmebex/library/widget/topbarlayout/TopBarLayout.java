/*
 * Builds a reusable title bar: each constructor inflates the same layout into this view and calls
 * initLayout, which finds the back image, title text, status-bar spacer and bar container, sizes
 * the spacer to the status bar height and applies a default back icon and white background. Back
 * taps go to a TitleListener set through setListener. The public setters change the title, icon,
 * icon size and background after construction.
 */
package com.obmebex.library.widget.topbarlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obmebex.library.R;

import me.jessyan.autosize.utils.ScreenUtils;

/**
 * <pre>
 *      desc   : 自定义titlebar
 * </pre>
 */
public class TopBarLayout extends ConstraintLayout {

    // 左侧视图图片对象
    private ImageView leftImageView;
    // 标题视图对象
    private TextView mTitleTextView;
    // 状态栏视图对象
    private View mTopStatusBarView;
    // topbar视图对象
    private ConstraintLayout mTopLayout;
    /**
     * May stay null, since setListener is optional and can be called at any time after
     * construction.
     */
    private TitleListener listener;

    /**
     * Kept so setLayoutBackgroundColor can resolve color resources after construction.
     */
    private Context context;

    public void setListener(TitleListener listener) {
        this.listener = listener;
    }

    public TopBarLayout(Context context) {
        super(context);

        initLayout(context);
    }

    public TopBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        initLayout(context);
    }

    public TopBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initLayout(context);
    }

    public TopBarLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initLayout(context);
    }

    private void initLayout(Context context) {
        this.context = context;
        // Passing this as the root attaches the inflated children directly to this view, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.titleacion_layout, this);

        leftImageView = findViewById(R.id.leftImageView);
        mTitleTextView = findViewById(R.id.mTitleTextView);

        // 设置特殊控件高度
        mTopStatusBarView = findViewById(R.id.mTopStatusBarView);
        // The params are changed in place before the first layout, so the new height applies
        // without calling setLayoutParams.
        mTopStatusBarView.getLayoutParams().height = ScreenUtils.getStatusBarHeight();
        mTopLayout = findViewById(R.id.mTopLayout);

        // 图片点击事件
        leftImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before a listener is set are simply ignored.
                if (listener == null) return;
                listener.leftListener();
            }
        });

        // 预设返回图片和颜色
        leftImageView.setImageResource(R.mipmap.ic_v1_back_black);
        mTopLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
    }

    // 设置标题
    public void setTitle(String string) {
        mTitleTextView.setText(string);
    }

    public String getTitle() {
        return mTitleTextView.getText().toString();
    }

    // 设置返回图片
    public void setBackImage(int rid) {
        leftImageView.setImageResource(rid);
    }

    // 设置整体背景颜色
    public void setLayoutBackgroundColor(int color) {
        // The argument is looked up as a color resource id, so pass an R.color value rather than
        // an ARGB int.
        mTopLayout.setBackgroundColor(context.getResources().getColor(color));
    }

    // 设置返回图片大小
    public void setBackImageSize(int width, int height) {
        // The cast assumes the back image's direct parent in the inflated layout is a
        // ConstraintLayout.
        ConstraintLayout.LayoutParams layoutParams = (LayoutParams) leftImageView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        // Setting the params back asks for a new layout, so the size also shows once laid out.
        leftImageView.setLayoutParams(layoutParams);
    }

    // 返回按钮监听器
    public interface TitleListener {
        void leftListener();
    }

}
