/*
 * Shows the current user's avatar, nickname and a membership offer on a page whose layout comes
 * from getLayoutId. initView colours the status bar and reads the user from the UserManager
 * singleton. For a valid user it loads a circular avatar, sets the nickname and uses the VIP grade
 * and expiry to decide whether to show the two join buttons. Every bound click reaches
 * onUserAction.
 */
package com.elrodex.youliao.ui.home;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.elrodex.youliao.R;
import com.ipm.nowm.base.BaseApp;
import com.ipm.nowm.base.BaseNormalActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import app.core.common.net.user.UserManager;
import app.platform.core.util.StatusBarUtils;
import app.user.UserInfo;

public class JoinLTVActivity extends BaseNormalActivity {
    @BindView(R.id.user_avatar)
    public RoundedImageView userAvatar;
    @BindView(R.id.user_nick)
    public AppCompatTextView userNick;
    @BindView(R.id.join_top)
    public AppCompatTextView joinTop;
    @BindView(R.id.join_middle)
    public AppCompatTextView joinMiddle;

    /**
     * Taken once when the activity is constructed; initView reads the user from it.
     */
    public UserManager userManager = UserManager.getInstance();

    @Override
    public int getLayoutId() {
        return R.layout.activity_ltv;
    }

    @OnClick({R.id.back, R.id.join_top, R.id.join_middle})
    public void onUserAction(View view) {
        // Every bound view closes the page.
        finish();
    }

    @Override
    public void initView() {
        super.initView();

        StatusBarUtils.setLightStatusBar(this, false);

        int statusBarColor = ContextCompat.getColor(this, R.color.fore_purple);
        Window window = this.getWindow();
        window.setStatusBarColor(statusBarColor);

        UserInfo userInfo = userManager.getUserInfo();
        if (userInfo != null) {
            Log.i(TAG, "userInfo: " + userInfo.toString());
        }

        // With no user, or a missing user id or one of 0, the method returns early. The avatar,
        // nickname and buttons keep their layout defaults.
        if (userInfo == null || userInfo.getUserId() == null || userInfo.getUserId() == 0) {
            return;
        }

        // Glide is given the application instance, so the request follows the application
        // lifecycle rather than this activity's. The placeholder shows while the head URL loads.
        Glide.with(BaseApp.instance)
                .load(userInfo.getHeadUrl())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.mipmap.header_default)
                .into(userAvatar);

        userNick.setText(userInfo.getNickName());

        if (userInfo.getVipGrade() != null && userInfo.getVipGrade() >= 1) {
            long now = System.currentTimeMillis();
            // The stored expiry is multiplied by 1000 to compare with the millisecond clock. The
            // difference is divided by 86,400,000 milliseconds per day, and the int cast truncates
            // toward zero. An expiry 10.5 days ahead gives diffDay 10, and one already past gives
            // zero or a negative count.
            long vipExpire = userInfo.getVipExpireDate() * 1000L;
            int diffDay = (int) ((vipExpire - now) / (1000L * 60 * 60 * 24));

            Drawable ltvDrawable = getResources().getDrawable(R.mipmap.ltv_tag);
            // setCompoundDrawables uses the drawable's bounds as given, so they must be set first
            // or the tag draws with empty bounds.
            ltvDrawable.setBounds(0, 0, ltvDrawable.getMinimumWidth(), ltvDrawable.getMinimumHeight());
            userNick.setCompoundDrawables(null, null, ltvDrawable, null);

            // More than 3000 days left hides both join buttons. Any shorter span, including an
            // expired one, shows the same upgrade offer a non-VIP user sees.
            if (diffDay > 3000) {
                joinTop.setVisibility(View.GONE);
                joinMiddle.setVisibility(View.GONE);
            } else {
                joinTop.setText("立刻开通");
                joinMiddle.setText("升级永久全站通会员");
                joinTop.setVisibility(View.VISIBLE);
                joinMiddle.setVisibility(View.VISIBLE);
            }
        } else {
            joinTop.setText("立刻开通");
            joinMiddle.setText("升级永久全站通会员");
            joinTop.setVisibility(View.VISIBLE);
            joinMiddle.setVisibility(View.VISIBLE);
        }
    }
}
