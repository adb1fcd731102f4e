/*
 * Edits a group's name, description and up to three field labels, starting from the
 * SocietyGroupModel in the launching intent. Name and description open a text editor, and the
 * labels open DomainSelectActivity. onActivityResult shows the returned value at once, then sends
 * it to the server and posts an UpdateGroupInfoEvent when the server accepts. The three label
 * views carry field ids in their tags, and those tags are the only place the current ids are kept
 * between picks.
 */
package com.rallerel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallerel.base.BaseActivity;
import com.rallerel.event.UpdateGroupInfoEvent;
import com.rallerel.model.FieldModel;
import com.rallerel.model.InputUpdateModel;
import com.rallerel.model.SocietyGroupModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.utils.GsonUtils;
import com.rallerel.utils.HttpParam;
import com.rallerel.zhengying.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;

public class GroupSimpleInfoActivity extends BaseActivity {

    /**
     * Read in initView; each update method takes groupId from it.
     */
    private SocietyGroupModel infoModel;
    /**
     * Records whether the name row or the description row opened the text editor, so the shared
     * result code 1 knows which view and request to update.
     */
    private View lastClickView;

    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.tvLabel1)
    TextView tvLabel1;
    @BindView(R.id.tvLabel2)
    TextView tvLabel2;
    @BindView(R.id.tvLabel3)
    TextView tvLabel3;

    public static void startActivity(Context context, SocietyGroupModel infoModel) {
        Intent intent = new Intent(context, GroupSimpleInfoActivity.class);
        intent.putExtra("model", infoModel);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.act_group_simple_info;
    }

    @Override
    protected void initView() {
        infoModel = getIntent().getParcelableExtra("model");
        // With no model the views keep what the layout defines.
        if (null != infoModel) {
            tvName.setText(infoModel.groupName);
            tvDesc.setText(infoModel.groupDes);
            if (null != infoModel.fieldList && !infoModel.fieldList.isEmpty()) {
                // Only the first three fields are shown; further entries are ignored. Each shown
                // label stores its field id as its tag for the picker.
                for (int i = 0; i < infoModel.fieldList.size(); i++) {
                    if (i == 0) {
                        tvLabel1.setVisibility(View.VISIBLE);
                        tvLabel1.setText(infoModel.fieldList.get(i).fieldName);
                        tvLabel1.setTag(infoModel.fieldList.get(i).fieldId);
                    } else if (i == 1) {
                        tvLabel2.setVisibility(View.VISIBLE);
                        tvLabel2.setText(infoModel.fieldList.get(i).fieldName);
                        tvLabel2.setTag(infoModel.fieldList.get(i).fieldId);
                    } else if (i == 2) {
                        tvLabel3.setVisibility(View.VISIBLE);
                        tvLabel3.setText(infoModel.fieldList.get(i).fieldName);
                        tvLabel3.setTag(infoModel.fieldList.get(i).fieldId);
                    }
                }
            }
        }
    }

    @OnClick({R.id.v1, R.id.v2, R.id.v3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.v1:
                lastClickView = tvName;
                // lastClickView is set before launching so the returned text is applied to the
                // right view.
                TextInputActivity.startActivity(activity, new InputUpdateModel("社群名称", getValue(tvName), 1, 15));
                break;
            case R.id.v2:
                lastClickView = tvDesc;
                TextInputActivity.startActivity(activity, new InputUpdateModel("社群简介", getValue(tvDesc)));
                break;
            case R.id.v3:
                // Rebuilds the current selection from the labels. A label counts only when it is
                // visible and has text, and its tag is parsed back to a long, so a counted label
                // must carry a numeric tag. For example, after a pick of one field, labels 2 and 3
                // are hidden but keep their old text, and the visibility check leaves them out.
                int visible1 = tvLabel1.getVisibility();
                int visible2 = tvLabel2.getVisibility();
                int visible3 = tvLabel3.getVisibility();
                Intent intent = new Intent(activity, DomainSelectActivity.class);
                List<FieldModel> fieldModels = new ArrayList<>();
                fieldModels.clear();
                if (!TextUtils.isEmpty(getValue(tvLabel1)) && visible1 == View.VISIBLE) {
                    FieldModel fieldModel = new FieldModel();
                    fieldModel.name = getValue(tvLabel1);
                    fieldModel.id = Long.valueOf(tvLabel1.getTag().toString());
                    fieldModels.add(fieldModel);
                }
                if (!TextUtils.isEmpty(getValue(tvLabel2)) && visible2 == View.VISIBLE) {
                    FieldModel fieldModel = new FieldModel();
                    fieldModel.name = getValue(tvLabel2);
                    fieldModel.id = Long.valueOf(tvLabel2.getTag().toString());
                    fieldModels.add(fieldModel);
                }
                if (!TextUtils.isEmpty(getValue(tvLabel3)) && visible3 == View.VISIBLE) {
                    FieldModel fieldModel = new FieldModel();
                    fieldModel.name = getValue(tvLabel3);
                    fieldModel.id = Long.valueOf(tvLabel3.getTag().toString());
                    fieldModels.add(fieldModel);
                }
                if (null != fieldModels) {
                    intent.putExtra("list", GsonUtils.parseToJson(fieldModels));
                }
                // Request code 2 sends the pick to the field branch of onActivityResult.
                startActivityForResult(intent, 2);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The new text is put on screen before the server request is sent; only the update event
        // waits on the server's answer.
        if (resultCode == RESULT_OK && requestCode == 1) {
            String text = data.getStringExtra("text");
            if (lastClickView == tvName) {
                tvName.setText(text);
                updateGroupName(text);
            } else if (lastClickView == tvDesc) {
                tvDesc.setText(text);
                updateDesc(text);
            }
        } else if (resultCode == RESULT_OK && requestCode == 2) {
            // A picker result replaces the whole selection: all three labels are hidden first and
            // only those for returned entries are shown again, so an empty array hides them all.
            try {
                JSONArray array = new JSONArray(data.getStringExtra("list"));
                StringBuilder sb = new StringBuilder();
                tvLabel1.setVisibility(View.INVISIBLE);
                tvLabel2.setVisibility(View.INVISIBLE);
                tvLabel3.setVisibility(View.INVISIBLE);
                for (int i = 0; i < array.length(); i++) {
                    FieldModel model = GsonUtils.parseToObject(array.getString(i), FieldModel.class);
                    // Every returned id joins the list, even past the third entry, though only
                    // three get labels.
                    sb.append(model.id + ",");
                    if (i == 0) {
                        tvLabel1.setText(model.name);
                        tvLabel1.setTag(model.id);
                        tvLabel1.setVisibility(View.VISIBLE);
                    } else if (i == 1) {
                        tvLabel2.setText(model.name);
                        tvLabel2.setTag(model.id);
                        tvLabel2.setVisibility(View.VISIBLE);
                    } else if (i == 2) {
                        tvLabel3.setText(model.name);
                        tvLabel3.setTag(model.id);
                        tvLabel3.setVisibility(View.VISIBLE);
                    }
                }

                // Drops the trailing comma: ids 3 and 7 build "3,7," and are sent as "3,7"; an
                // empty pick sends an empty string.
                if (sb.length() > 0) {
                    sb.deleteCharAt(sb.length() - 1);
                }
                updateGroupFiled(sb.toString());
            } catch (JSONException e) {
                // A string that is not a JSON array is only logged, and no update is sent.
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the new name under "groupName" and posts the update event on success.
     */
    private void updateGroupName(String name) {
        HttpParam param = new HttpParam();
        param.put("groupId", infoModel.groupId);
        param.put("groupName", name);
        RxManager.http(RetrofitUtils.getApi().updateGroupName(param), model -> {
            if (model.success()) {
                EventBus.getDefault().post(new UpdateGroupInfoEvent());
            }
        });
    }

    /**
     * Sends the new description under "groupDes" and posts the update event on success.
     */
    private void updateDesc(String name) {
        HttpParam param = new HttpParam();
        param.put("groupId", infoModel.groupId);
        param.put("groupDes", name);
        RxManager.http(RetrofitUtils.getApi().updateGroupDes(param), model -> {
            if (model.success()) {
                EventBus.getDefault().post(new UpdateGroupInfoEvent());
            }
        });
    }

    /**
     * Sends the comma-separated field ids under "filedIds" and posts the update event on success.
     */
    private void updateGroupFiled(String name) {
        HttpParam param = new HttpParam();
        param.put("groupId", infoModel.groupId);
        param.put("filedIds", name);
        RxManager.http(RetrofitUtils.getApi().updateGroupFiled(param), model -> {
            if (model.success()) {
                EventBus.getDefault().post(new UpdateGroupInfoEvent());
            }
        });
    }
}
