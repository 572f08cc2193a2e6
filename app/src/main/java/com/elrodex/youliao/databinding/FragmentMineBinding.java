/*
 * Binds the mine screen: fourteen views found by id in the constructor, plus two text variables.
 * Each variable's setter stores the value and writes it straight into its TextView.
 */
package com.elrodex.youliao.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrodex.youliao.R;

/**
 * Binding of layout fragment_mine, written by hand as the data-binding compiler would generate it.
 */
public class FragmentMineBinding extends ViewDataBinding {
    public final ImageView avatarIv;
    public final TextView userNameTv;
    public final ImageView vipIconIv;
    public final ViewGroup vipTextLayout;
    public final TextView vipTextTv;
    public final View memberBannerLayout;
    public final View memberLayout;
    public final View tutorialLayout;
    public final View courseBuyLayout;
    public final View materialBuyLayout;
    public final View shareLayout;
    public final View settingLayout;
    public final View serviceLayout;
    public final View praiseLayout;

    /**
     * These hold the last values given to the setters, not the views' current text. The getters
     * read these fields, so text set on userNameTv or vipTextTv directly does not show up in them.
     */
    private String userName;
    private String vipText;

    public FragmentMineBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        avatarIv = root.findViewById(R.id.avatarIv);
        userNameTv = root.findViewById(R.id.userNameTv);
        vipIconIv = root.findViewById(R.id.vipIconIv);
        vipTextLayout = root.findViewById(R.id.vipTextLayout);
        vipTextTv = root.findViewById(R.id.vipTextTv);
        memberBannerLayout = root.findViewById(R.id.memberBannerLayout);
        memberLayout = root.findViewById(R.id.memberLayout);
        tutorialLayout = root.findViewById(R.id.tutorialLayout);
        courseBuyLayout = root.findViewById(R.id.courseBuyLayout);
        materialBuyLayout = root.findViewById(R.id.materialBuyLayout);
        shareLayout = root.findViewById(R.id.shareLayout);
        settingLayout = root.findViewById(R.id.settingLayout);
        serviceLayout = root.findViewById(R.id.serviceLayout);
        praiseLayout = root.findViewById(R.id.praiseLayout);
    }

    /**
     * Updates the field and the view in one step with no change check, so repeated calls with the
     * same name still reset the text. It touches a view, so it must run on the UI thread.
     */
    public void setUserName(String userName) {
        this.userName = userName;
        userNameTv.setText(userName);
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Follows the same pattern for vipTextTv. This setter does not change vipIconIv or
     * vipTextLayout.
     */
    public void setVipText(String vipText) {
        this.vipText = vipText;
        vipTextTv.setText(vipText);
    }

    public String getVipText() {
        return vipText;
    }
}
