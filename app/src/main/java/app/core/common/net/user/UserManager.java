package app.core.common.net.user;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ipm.nowm.base.BaseApp;

import app.user.UserInfo;

/**
 * The signed-in user as the Java screens see it. The user is read from the "SpUtil" preferences on
 * every call: as JSON under "tag_user_info", or else from the keys the Kotlin screens write when
 * logonWeChar is true (MainActivity.selectUserInfo), so a login on either side counts.
 */
public class UserManager {

    private static UserManager instance;

    public boolean auditMode = false;
    public boolean newUser = false;

    public static synchronized UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    public UserInfo getUserInfo() {
        SharedPreferences prefs = BaseApp.getPrefs();
        String json = prefs.getString("tag_user_info", "");
        if (!TextUtils.isEmpty(json)) {
            return new Gson().fromJson(json, UserInfo.class);
        }
        if (prefs.getBoolean("logonWeChar", false)) {
            UserInfo userInfo = new UserInfo();
            userInfo.setNickName(prefs.getString("userName", ""));
            userInfo.setHeadUrl(prefs.getString("userIcon", ""));
            userInfo.setToken(prefs.getString("token", ""));
            userInfo.setUserId(prefs.getInt("userId", 0));
            userInfo.setVipGrade(prefs.getInt("vipGrade", 0));
            userInfo.setRank(prefs.getInt("vipType", 0));
            userInfo.setVipExpireDate(prefs.getLong("vipExpireDate", 0));
            return userInfo;
        }
        return null;
    }

    /**
     * Stores the user as JSON; null signs out on both sides (clears the JSON, logonWeChar and the
     * keys of the Kotlin screens' user, token and the VIP offer's createVipTime included).
     */
    public void setUserInfo(UserInfo userInfo) {
        SharedPreferences.Editor editor = BaseApp.getPrefs().edit();
        if (userInfo == null) {
            editor.remove("tag_user_info");
            editor.putBoolean("logonWeChar", false);
            for (String key : new String[]{"userName", "userIcon", "token", "userId", "vipGrade", "vipType", "vipExpireDate", "createVipTime"}) {
                editor.remove(key);
            }
        } else {
            editor.putString("tag_user_info", new Gson().toJson(userInfo));
        }
        editor.commit();
    }

    public boolean isLoggedIn() {
        if (BaseApp.getBoolean("logonWeChar", false)) {
            return true;
        }
        UserInfo userInfo = getUserInfo();
        return userInfo != null && userInfo.getUserId() != null && userInfo.getUserId() != 0;
    }

    public boolean isVip() {
        UserInfo userInfo = getUserInfo();
        return userInfo != null && userInfo.getVipGrade() != null && userInfo.getVipGrade() >= 1;
    }

    /**
     * A VIP whose expiry (vipExpireDate, in seconds) is more than 3000 whole days ahead.
     */
    public boolean isLifetimeVip() {
        if (!isVip()) {
            return false;
        }
        long expireDays = (getUserInfo().getVipExpireDate() * 1000 - System.currentTimeMillis()) / (1000L * 3600 * 24);
        return expireDays > 3000;
    }

    public boolean hasFreeAccess() {
        return isVip();
    }
}
