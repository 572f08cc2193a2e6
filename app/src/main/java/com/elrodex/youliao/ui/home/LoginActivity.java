/*
 * Shows the sign-in screen: a WeChat sign-in button, a cancel button, and a line of agreement text
 * in which the titles marked with 《 open web pages. Clicks on both buttons arrive through the
 * ButterKnife binding in onUserAction. On the huawei channel, initViews shows the agreement
 * checkbox, and it must be ticked before the WeChat auth request is sent. The request goes through
 * the shared WeChatHelper instance, whose authCallback is replaced on each tap.
 */
package com.elrodex.youliao.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrodex.youliao.R;
import com.elrodex.youliao.watermark.WebPageActivity;
import com.ipm.nowm.base.BaseNormalActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import app.channel.ChannelHelper;
import app.shared.tools.stats.AnalyticsTracker;
import app.platform.core.config.ApiConfig;
import app.platform.core.config.AppConstants;
import app.core.base.api.RetrofitService;
import app.platform.core.util.WechatAuthCallback;
import app.widget.toast.ToastUtil;

import lib.app.core.util.WeChatHelper;

public class LoginActivity extends BaseNormalActivity {

    public static final int UNUSED_FLAG = 0;

    @BindView(R.id.login_tips)
    public AppCompatTextView loginTips;

    @BindView(R.id.login_agree)
    public AppCompatCheckBox loginAgree;

    /**
     * Read from the RetrofitService singleton when the activity object is constructed.
     */
    public ApiConfig config = RetrofitService.getInstance().apiConfig;

    /**
     * A null context is ignored, so callers need no check of their own.
     */
    public static void start(Context context) {
        if (null == context) {
            return;
        }
        Intent starter = new Intent(context, LoginActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @OnClick({R.id.wechat_login_button, R.id.wechat_cancel_login})
    public void onUserAction(View view) {
        if (view.getId() == R.id.wechat_login_button) {
            // The checkbox gates only the huawei channel, the one channel on which initViews makes
            // it visible; elsewhere its state is not read.
            if ("huawei".equals(ChannelHelper.getChannel(this)) && !loginAgree.isChecked()) {
                ToastUtil.show("请确认同意应用隐私政策及用户协议");
                return;
            }
            AnalyticsTracker.onEvent(LoginActivity.this, "LOGIN_BY_WECHAT");
            WeChatHelper weChatHelper = WeChatHelper.INSTANCE;
            // An anonymous WechatAuthCallback with no overridden members is stored on the shared
            // helper before the request goes out, replacing any earlier callback.
            weChatHelper.authCallback = new WechatAuthCallback() {
            };
            // ask WeChat for an auth code with the user info scope
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // WeChat hands this state string back in its auth response, so a handler can match the
            // reply to this request.
            req.state = "app_wechat_sdk";
            weChatHelper.api.sendReq(req);
        } else if (view.getId() == R.id.wechat_cancel_login) {
            AnalyticsTracker.onEvent(LoginActivity.this, "LOGIN_CANCEL");
            // Cancel records its event first, then closes the screen without any sign-in.
            finish();
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        int color = ContextCompat.getColor(this, R.color.status_bar_signin);
        getWindow().setStatusBarColor(color);
        AnalyticsTracker.onEvent(this, "LOGIN_PAGE_SHOW");

        String tips = getString(R.string.login_protocol_tips);
        SpannableStringBuilder ssb = new SpannableStringBuilder(tips);

        // Each link span is six characters from its 《, so each bracketed title must be exactly six
        // characters long; for example, with 《 at index 10 the span covers indices 10 to 15. If
        // tips has no 《, indexOf gives -1 and setSpan throws.
        int firstLinkStart = tips.indexOf("《");
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebPageActivity.start(LoginActivity.this, AppConstants.Links.firstDocUrl);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The super call keeps ClickableSpan's link styling, such as the underline, and
                // only the colour is replaced after it.
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(LoginActivity.this, R.color.ipm_blue_grey));
            }
        }, firstLinkStart, firstLinkStart + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // With only one 《 in tips this equals firstLinkStart, and both spans cover the same text.
        int secondLinkStart = tips.lastIndexOf("《");
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebPageActivity.start(LoginActivity.this, AppConstants.Links.secondDocUrl);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(LoginActivity.this, R.color.ipm_blue_grey));

            }
        }, secondLinkStart, secondLinkStart + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A transparent highlight hides the coloured background that a pressed link would
        // otherwise get.
        loginTips.setHighlightColor(Color.TRANSPARENT);
        loginTips.setText(ssb);
        // Without LinkMovementMethod the text view passes no taps to the ClickableSpans, and
        // neither page would open.
        loginTips.setMovementMethod(LinkMovementMethod.getInstance());

        if ("huawei".equals(ChannelHelper.getChannel(this))) {
            loginAgree.setVisibility(View.VISIBLE);
        }
    }

}
