package com.elrodex.youliao.ui.home;

/**
 * Holds the listener of the lifetime-VIP offer, which ProfileFragment implements.
 */
public class JoinVipPopup {

    public interface JoinVipListener {
        void buyLtvVip();

        void openJoinLtvActivity();
    }
}
