/*
 * Bottom action sheet offering camera, album or cancel. It uses the actionSheetDialogStyle theme
 * and positions itself full-width at the screen bottom in initView. It forwards the two choices to
 * the OperationListener supplied at construction and then dismisses.
 */
package com.lornelio.stc.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.lornelio.stc.R;
import com.lornelio.stc.databinding.DialogPhotographPictureBinding;

public class PhotographAndPictureDialog extends BaseDialog<DialogPhotographPictureBinding> {

    private OperationListener listener;

    public PhotographAndPictureDialog(@NonNull Context context, OperationListener listener) {
        super(context, R.style.actionSheetDialogStyle);
        this.listener = listener;
    }

    @Override
    protected void initView() {
        super.initView();
        setViewLocation();
        // This overrides the base's false, because initView runs after that call in onCreate, so
        // touching outside does close this sheet.
        setCanceledOnTouchOutside(true);
        dataBinding.cancel.setOnClickListener(v -> dismiss());
        dataBinding.choiceFromAlbum.setOnClickListener(v -> {
            // The listener runs first, then the sheet dismisses.
            listener.onClickChoiceFromAlbum();
            dismiss();
        });
        dataBinding.photograph.setOnClickListener(v -> {
            listener.onClickCamera();
            dismiss();
        });
    }



    /**
     * 设置弹窗出现的位置位于底部
     */
    private void setViewLocation() {
        DisplayMetrics dm = new DisplayMetrics();
        //获取屏幕信息
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The screen height in pixels becomes the y offset, for example 2340 on a display 2340
        // pixels tall. x is 0, the width is full and the height fits the content.
        int screenHeight = dm.heightPixels;
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.x = 0;//设置X轴偏移量
        layoutParams.y = screenHeight;//设置Y轴偏移量
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT; //设置横向全屏
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        //将属性设置给窗体
        onWindowAttributesChanged(layoutParams);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_photograph_picture;
    }

    public interface OperationListener {

        void onClickCamera();

        void onClickChoiceFromAlbum();
    }//end of interface OperationListener

}
