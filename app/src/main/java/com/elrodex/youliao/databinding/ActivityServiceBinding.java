package com.elrodex.youliao.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrodex.youliao.R;
import com.elrodex.youliao.util.TitleUtil;

/**
 * Binding of layout activity_service, written by hand as the data-binding compiler would generate it.
 */
public class ActivityServiceBinding extends ViewDataBinding {
    public final TitleUtil titleBar;
    /** Shows variable officeName; the variable takes the name, so the view has no public field. */
    private final TextView officeNameView;
    /** Shows variable phone; the variable takes the name, so the view has no public field. */
    private final TextView phoneView;
    public final ImageView officeQr;
    public final ImageView wxQr;

    private String officeName;
    private String phone;

    public ActivityServiceBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        titleBar = root.findViewById(R.id.title_bar);
        officeNameView = root.findViewById(R.id.office_name);
        phoneView = root.findViewById(R.id.phone);
        officeQr = root.findViewById(R.id.office_qr);
        wxQr = root.findViewById(R.id.wx_qr);
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
        officeNameView.setText(officeName);
    }

    public String getOfficeName() {
        return officeName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        phoneView.setText(phone);
    }

    public String getPhone() {
        return phone;
    }
}
