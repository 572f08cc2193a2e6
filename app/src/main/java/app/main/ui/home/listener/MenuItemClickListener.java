/*
 * Handles a tap on one row of ProfileFragment's menu. The row's position, fixed when the listener
 * is built, picks the action, and the tapped view's own context starts each screen; the adapter is
 * kept but not used here.
 */
package app.main.ui.home.listener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.elrodex.youliao.R;
import com.elrodex.youliao.mine.MemberActivity;
import com.elrodex.youliao.mine.ServiceActivity;
import com.elrodex.youliao.ui.course.CourseRecordActivity;
import com.elrodex.youliao.ui.home.LoginActivity;
import com.elrodex.youliao.ui.home.ProfileFragment;
import com.elrodex.youliao.ui.misc.SettingActivity;

import app.core.common.net.user.UserManager;
import app.core.common.util.DialogUtils;
import app.widget.toast.ToastUtil;

/**
 * Runs the profile menu row at position: 0 会员中心, 1 我的课程 (login first), 2 分享好友, 3 人工客服,
 * 4 给个好评 (app market, or a toast where none is installed), 5 个人设置.
 */
public class MenuItemClickListener implements View.OnClickListener {

    public ProfileFragment.MenuAdapter adapter;
    public int position;

    public MenuItemClickListener(ProfileFragment.MenuAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Case 2 casts this context to Activity, so a view whose context is not an activity would
        // throw ClassCastException there.
        Context context = v.getContext();
        // A position outside 0 to 5 matches no case and does nothing.
        switch (position) {
            case 0:
                MemberActivity.start(context);
                break;
            case 1:
                // Checked at tap time through UserManager, which also counts a WeChat login stored
                // by the Kotlin screens.
                if (UserManager.getInstance().isLoggedIn()) {
                    context.startActivity(new Intent(context, CourseRecordActivity.class));
                } else {
                    LoginActivity.start(context);
                }
                break;
            case 2:
                // Shares the app's store page to a WeChat chat with the app name as title;
                // DialogUtils scales share_icon down to the thumbnail.
                DialogUtils.share((Activity) context, context.getString(R.string.app_name),
                        "全网所有流行短视频素材纯净下载，热门素材，热门音乐，让你上热门！",
                        "https://sj.qq.com/myapp/detail.htm?apkName=com.elrodex.youliao",
                        R.drawable.share_icon);
                break;
            case 3:
                context.startActivity(new Intent(context, ServiceActivity.class));
                break;
            case 4:
                Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
                // resolveActivity returns null when no installed app handles the intent; checking
                // first keeps startActivity from throwing ActivityNotFoundException.
                if (market.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(market);
                } else {
                    ToastUtil.show("未安装应用市场");
                }
                break;
            case 5:
                context.startActivity(new Intent(context, SettingActivity.class));
                break;
        }
    }
}
