/*
 * A ZEGOImageButton that shows the beauty-effect icon; its three constructors only pass their
 * arguments on to the parent.
 */
package com.cyvalin.uikit.prebuilt.call.internal;

import android.content.Context;
import android.util.AttributeSet;

import com.cyvalin.uikit.components.common.ZEGOImageButton;
import com.cyvalin.uikit.prebuilt.call.R;

/*
自定义的一个UI视图类，它继承自ZEGOImageButton类。ZEGOImageButton通常用于创建一个带有图像的按钮。
 */
public class BeautyButton extends ZEGOImageButton {

    public BeautyButton(Context context) {
        super(context);
    }

    @Override
    public void initView() {
        super.initView();
        // Runs after the parent's own setup and passes the same drawable for both image arguments.
        setImageResource(R.drawable.call_icon_beauty_effect, R.drawable.call_icon_beauty_effect);
    }

    public BeautyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BeautyButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
