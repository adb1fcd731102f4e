/*
 * Shows another user's profile read-only in a column of rows. The user travels as JSON: the static
 * startActivity serializes a UserModel into the "userModel" extra, and initView parses it back.
 * Coded fields are turned into display text. Row tags hold the matching ids: job title id,
 * comma-joined field ids and district id.
 */
package com.rallerel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import butterknife.BindView;

import com.rallerel.base.BaseActivity;
import com.rallerel.model.IdNameModel;
import com.rallerel.model.UserModel;
import com.rallerel.ui.widgets.InfoRowView;
import com.rallerel.utils.GsonUtils;
import com.rallerel.zhengying.R;

public class InfoOtherActivity extends BaseActivity {
    @BindView(R.id.vName)
    InfoRowView vName;
    @BindView(R.id.vOrgan)
    InfoRowView vOrgan;
    @BindView(R.id.vSign)
    InfoRowView vSign;
    @BindView(R.id.vAddress)
    InfoRowView vAddress;
    @BindView(R.id.vSex)
    InfoRowView vSex;
    @BindView(R.id.vFace)
    InfoRowView vFace;
    @BindView(R.id.vIdNum)
    InfoRowView vIdNum;
    @BindView(R.id.vJob)
    InfoRowView vJob;
    @BindView(R.id.vFields)
    InfoRowView vFields;

    /**
     * Pass a non-null context; the model is sent as a Gson JSON string, so only its serializable
     * fields arrive.
     */
    public static void startActivity(Context context, UserModel userModel) {
        Intent intent = new Intent(context, InfoOtherActivity.class);
        intent.putExtra("userModel", GsonUtils.gson().toJson(userModel));
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.act_info_other;
    }

    @Override
    protected void initView() {
        // If the extra is missing, getStringExtra gives null, Gson returns null for null input,
        // and every row is left as laid out.
        UserModel userModel = GsonUtils.gson().fromJson(getIntent().getStringExtra("userModel"), UserModel.class);
        if (userModel != null) {
            vName.setText(userModel.nickName);
            vOrgan.setText(userModel.organization);
            vSign.setText(userModel.sign);
            // Only sex == 1 shows "女"; any other value, including 0, shows "男".
            vSex.setText(userModel.sex == 1 ? "女" : "男");
            // Only politicalStatus == 2 shows "群众"; every other value shows "党员".
            vFace.setText(userModel.politicalStatus == 2 ? "群众" : "党员");
            vIdNum.setText(String.valueOf(userModel.userId));
            vJob.setText(userModel.jobTitle);
            // An id of 0 is treated as unset, so no tag is attached.
            if (userModel.jobTitleId != 0L) {
                vJob.setTag(userModel.jobTitleId);
            }
            if (userModel.fields != null && !userModel.fields.isEmpty()) {
                StringBuilder nameText = new StringBuilder();
                StringBuilder idSb = new StringBuilder();
                // Names are joined with "、" and ids with ",". For the fields {3,"A"} and {5,"B"}
                // this gives "A、B" and "3,5" once the trailing separators are removed.
                for (IdNameModel idNameModel : userModel.fields) {
                    nameText.append(idNameModel.name + "、");
                    idSb.append(idNameModel.id + ",");
                }
                // This is safe only because the list was checked to be non-empty, so each builder
                // ends with a separator to delete.
                nameText.deleteCharAt(nameText.length() - 1);
                idSb.deleteCharAt(idSb.length() - 1);
                vFields.setText(nameText.toString());
                vFields.setTag(idSb.toString());
            }

            // The address is shown only when it has both a non-zero district id and non-empty
            // text; otherwise the row keeps its layout default.
            if (userModel.districtCountyId != 0 && !TextUtils.isEmpty(userModel.workArea)) {
                vAddress.setText(userModel.workArea);
                vAddress.setTag(userModel.districtCountyId);
            }
        }
    }
}
