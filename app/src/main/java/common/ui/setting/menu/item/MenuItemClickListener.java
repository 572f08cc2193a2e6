/*
 * Click handler for one row of the settings list, built per row from the adapter and that row's
 * position. On click it takes the adapter's context and either starts the screen the position maps
 * to, or, for the two logout rows, shows a confirm popup whose callback calls
 * SettingActivity.logout.
 */
package common.ui.setting.menu.item;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elrodex.youliao.mine.AgreementActivity;
import com.elrodex.youliao.mine.ServiceActivity;
import com.elrodex.youliao.ui.home.LogoutPopup;
import com.elrodex.youliao.ui.misc.AboutActivity;
import com.elrodex.youliao.ui.misc.SettingActivity;

/**
 * Runs the settings row at position: 0 关于我的, 1 意见反馈, 2 用户协议, 3 隐私政策, 4 退出登录 and
 * 5 注销账号; the last two ask first and then log out.
 */
public class MenuItemClickListener implements View.OnClickListener {

    public SettingActivity.SettingMenuAdapter adapter;
    /**
     * Set once in the constructor, so a row that changes position needs a new listener; any value
     * outside 0 to 5 makes a click do nothing.
     */
    public int position;

    public MenuItemClickListener(SettingActivity.SettingMenuAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Every branch starts screens from the adapter's context, so that context must be able to
        // start activities.
        Context context = adapter.getContext();
        switch (position) {
            case 0:
                context.startActivity(new Intent(context, AboutActivity.class));
                break;
            case 1:
                context.startActivity(new Intent(context, ServiceActivity.class));
                break;
            case 2:
                // Both agreement rows open the same screen and differ only in the agreementType
                // extra.
                context.startActivity(new Intent(context, AgreementActivity.class)
                        .putExtra("agreementType", "用户协议"));
                break;
            case 3:
                context.startActivity(new Intent(context, AgreementActivity.class)
                        .putExtra("agreementType", "隐私政策"));
                break;
            case 4:
            case 5:
                // The logout rows need the adapter's context to be the SettingActivity itself; any
                // other context makes this cast throw.
                final SettingActivity activity = (SettingActivity) context;
                new LogoutPopup(activity, new LogoutPopup.LogoutListener() {
                    @Override
                    public void onConfirm() {
                        // Logout happens only through this callback, so nothing is logged out
                        // until the popup reports a confirm.
                        SettingActivity.logout(activity);
                    }
                }).show();
                break;
        }
    }
}
