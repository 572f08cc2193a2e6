/*
 * Observes the request that creates a VIP order for ProfileFragment and passes the returned
 * payment fields unchanged to WxPay.pay with the fragment's context.
 */
package app.main.ui.home.listener;

import com.elrodex.youliao.test.Result;
import com.elrodex.youliao.ui.home.ProfileFragment;

import app.pay.WxPay;
import app.widget.toast.ToastUtil;
import io.reactivex.observers.DisposableObserver;
import shared.core.app.data.pay.WechatPayBean;

/**
 * Hands a created VIP order to WeChat Pay. A refused order or a failed request is told in a toast.
 */
public class PayResultObserver extends DisposableObserver<Result<WechatPayBean>> {

    public ProfileFragment fragment;

    public PayResultObserver(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Result<WechatPayBean> result) {
        WechatPayBean bean = result.getData();
        if (result.getCode() == 200 && bean != null) {
            // getContext() is null when the fragment is no longer attached by the time the answer
            // arrives.
            WxPay.Companion.pay(fragment.getContext(), bean.getAppId(), bean.getPartnerId(), bean.getPrepayId(),
                    bean.getPackageValue(), bean.getNonceStr(), bean.getTimeStamp(), bean.getSign());
        } else {
            ToastUtil.show(result.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        // Shows the exception's message as it is; a Throwable's message can be null.
        ToastUtil.show(e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
