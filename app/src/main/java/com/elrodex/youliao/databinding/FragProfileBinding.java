/*
 * Gathers the profile screen's views into one object rooted at the scroll view. The caller has
 * already found these views, and this binding performs no lookups itself, so every field holds
 * exactly what the caller passed.
 */
package com.elrodex.youliao.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout frag_profile, written by hand. ProfileFragment finds the views itself and
 * hands them to the constructor; the root is the layout's NestedScrollView.
 */
public class FragProfileBinding extends ViewDataBinding {
    public final LinearLayoutCompat assetEntry;
    public final LinearLayoutCompat courseEntry;
    public final AppCompatImageView userAvatar;
    public final LinearLayoutCompat userEntry;
    public final ConstraintLayout vipCard;
    public final AppCompatTextView profileUserNick;
    public final AppCompatTextView profileVipExpire;
    public final AppCompatTextView profileVipJoin;
    public final RecyclerView rvProfileMenu;
    public final LinearLayoutCompat vipCenterEntry;

    /**
     * Argument order must follow the signature, because several parameters share a type: four are
     * LinearLayoutCompat entries and three are AppCompatTextView labels. Swapping two of them
     * still compiles but wires the wrong view. No argument is checked for null.
     */
    public FragProfileBinding(NestedScrollView rootView, LinearLayoutCompat assetEntry,
            LinearLayoutCompat courseEntry, AppCompatImageView userAvatar, LinearLayoutCompat userEntry,
            ConstraintLayout vipCard, AppCompatTextView profileUserNick, AppCompatTextView profileVipExpire,
            AppCompatTextView profileVipJoin, RecyclerView rvProfileMenu, LinearLayoutCompat vipCenterEntry) {
        // No DataBindingComponent is passed. Zero is given as the count of observed fields, since
        // this binding declares no variables.
        super(null, rootView, 0);
        this.assetEntry = assetEntry;
        this.courseEntry = courseEntry;
        this.userAvatar = userAvatar;
        this.userEntry = userEntry;
        this.vipCard = vipCard;
        this.profileUserNick = profileUserNick;
        this.profileVipExpire = profileVipExpire;
        this.profileVipJoin = profileVipJoin;
        this.rvProfileMenu = rvProfileMenu;
        this.vipCenterEntry = vipCenterEntry;
    }
}
