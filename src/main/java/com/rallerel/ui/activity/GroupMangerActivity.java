/*
 * Lets a group manager edit admin settings: a strip of admin avatars, two switches and an
 * owner-transfer action, all driven by the SocietyGroupModel passed in the launching intent.
 * initView reads that model and builds the strip and switches. Long-pressing an admin row removes
 * that admin, while the trailing add row and the transfer action open ContactsActivity for a
 * result that onActivityResult sends to the server. Each successful server change posts an
 * UpdateGroupInfoEvent so subscribers can reload the group.
 */
package com.rallerel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallerel.base.BaseActivity;
import com.rallerel.event.UpdateGroupInfoEvent;
import com.rallerel.model.ContactsModel;
import com.rallerel.model.MemberModel;
import com.rallerel.model.SocietyGroupModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.dialog.TipDialog;
import com.rallerel.ui.widgets.SettingRowView;
import com.rallerel.utils.GlideUtils;
import com.rallerel.utils.GsonUtils;
import com.rallerel.utils.HttpParam;
import com.rallerel.utils.ToastUtils;
import com.rallerel.zhengying.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;

public class GroupMangerActivity extends BaseActivity {

    /**
     * Read from the "model" extra in initView; every request here takes its groupId from it, so it
     * must be set before any listener or result callback runs.
     */
    private SocietyGroupModel infoModel;

    @BindView(R.id.vAdminParent)
    LinearLayout vAdminParent;
    @BindView(R.id.vAllowInvite)
    SettingRowView vAllowInvite;
    @BindView(R.id.vJoinAudit)
    SettingRowView vJoinAudit;

    /**
     * The model goes in under the "model" key, the same key initView reads back with
     * getParcelableExtra.
     */
    public static void startActivity(Context context, SocietyGroupModel infoModel) {
        Intent intent = new Intent(context, GroupMangerActivity.class);
        intent.putExtra("model", infoModel);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.act_group_manager;
    }

    @Override
    protected void initView() {
        infoModel = getIntent().getParcelableExtra("model");

        // Admin rows are added first, in list order; a null or empty list yields no admin rows,
        // only the add row below.
        if (null != infoModel.adminGroupList && !infoModel.adminGroupList.isEmpty()) {
            for (MemberModel model : infoModel.adminGroupList) {
                vAdminParent.addView(getAminView(model));
            }
        }

        // 末尾的添加按钮
        vAdminParent.addView(getAminView(null));

        // The switches get their starting states before their listeners are attached, so these
        // setChecked calls cannot trigger a server request.
        vAllowInvite.setChecked(infoModel.allowinvites);
        vJoinAudit.setChecked(infoModel.members_only);

        // Each toggle sends the new checked state at once; only a successful reply posts the
        // update event.
        vAllowInvite.setOnCheckedChangeListener((buttonView, isChecked) -> {
            HttpParam param = new HttpParam();
            param.put("groupId", infoModel.groupId);
            param.put("membersOnly", isChecked);
            RxManager.http(RetrofitUtils.getApi().inviteFriendInGroup(param), model -> {
                if (model.success()) {
                    EventBus.getDefault().post(new UpdateGroupInfoEvent());
                }
            });
        });

        vJoinAudit.setOnCheckedChangeListener((buttonView, isChecked) -> {
            HttpParam param = new HttpParam();
            param.put("groupId", infoModel.groupId);
            param.put("membersOnly", isChecked);
            RxManager.http(RetrofitUtils.getApi().openInGroupVerify(param), model -> {
                if (model.success()) {
                    EventBus.getDefault().post(new UpdateGroupInfoEvent());
                }
            });
        });
    }

    /**
     * Builds one row of the admin strip: given a member, an avatar and name with a long-press that
     * removes that admin; given null, the add row whose click picks new admins. The removal
     * callback captures this same view, so exactly this row is removed.
     */
    private View getAminView(MemberModel model) {
        View view = View.inflate(activity, R.layout.view_admin_manager, null);
        ImageView image = view.findViewById(com.rallerel.R.id.image);
        TextView tvName = view.findViewById(R.id.tvName);
        if (null != model) {
            GlideUtils.loadHeadIcon(image, model.headUrl);
            tvName.setText(model.showUserName);
            view.setOnLongClickListener(v -> {
                new TipDialog(activity).setContent("是否移除管理员？").setOnSelectListener(sure -> {
                    // Cancelling the dialog sends nothing.
                    if (!sure) return;
                    HttpParam param = new HttpParam();
                    param.put("adminId", model.userid);
                    param.put("groupId", infoModel.groupId);
                    RxManager.http(RetrofitUtils.getApi().deleteGroupAdmin(param), httpModel -> {
                        if (httpModel.success()) {
                            // The row is removed only after the server confirms; on failure it
                            // stays on screen.
                            vAdminParent.removeView(view);
                            EventBus.getDefault().post(new UpdateGroupInfoEvent());
                        }
                    });
                }).show();
                // Returning false leaves the long press unconsumed by this listener.
                return false;
            });
        } else {
            image.setImageResource(R.drawable.img_add);
            tvName.setText("添加成员");
            view.setOnClickListener(v -> {
                // Request code 1 routes the chosen contacts to the admin-adding branch of
                // onActivityResult.
                activity.startActivityForResult(ContactsActivity.getIntent(activity, infoModel.memberList), 1);
            });
        }
        return view;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches read the chosen contacts as a JSON array string under "list"; a null or
        // empty string does nothing.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // 选择成员回调
            String result = data.getStringExtra("list");

            if (!TextUtils.isEmpty(result)) {
                try {
                    JSONArray array = new JSONArray(result);
                    StringBuilder sb = new StringBuilder();
                    List<MemberModel> memberModelList = new ArrayList<>();
                    // Each contact becomes a MemberModel for display, and its chatId joins a
                    // comma-separated id list.
                    for (int i = 0; i < array.length(); i++) {
                        ContactsModel model = GsonUtils.parseToObject(array.getString(i), ContactsModel.class);

                        MemberModel memberModel = new MemberModel();
                        memberModel.userid = model.chatId;
                        memberModel.showUserName = model.name;
                        memberModel.headUrl = model.headIcon;
                        sb.append(model.chatId + ",");
                        memberModelList.add(memberModel);
                    }
                    // Drops the trailing comma: chatIds 5 and 9 build "5,9," and are sent as
                    // "5,9"; with no contacts the string stays empty.
                    if (sb.length() > 0) {
                        sb.deleteCharAt(sb.length() - 1);
                    }

                    HttpParam param = new HttpParam();
                    param.put("adminIds", sb.toString());
                    param.put("groupId", infoModel.groupId);
                    RxManager.http(RetrofitUtils.getApi().addGroupAdmin(param), model -> {
                        if (model.success()) {
                            for (MemberModel memberModel : memberModelList) {
                                // Each new row goes in at index 0 so the add row stays last;
                                // inserting A and then B at the front shows B before A.
                                vAdminParent.addView(getAminView(memberModel), 0);
                            }
                            EventBus.getDefault().post(new UpdateGroupInfoEvent());
                        }
                    });

                } catch (JSONException e) {
                    // A string that is not a JSON array is only logged, and no request is sent.
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            // 选择转让人 回调

            String result = data.getStringExtra("list");

            if (!TextUtils.isEmpty(result)) {
                try {
                    JSONArray array = new JSONArray(result);
                    // Only the first entry of the returned array becomes the new owner; an empty
                    // array makes getString(0) throw JSONException, which is logged below.
                    ContactsModel model = GsonUtils.parseToObject(array.getString(0), ContactsModel.class);

                    HttpParam param = new HttpParam();
                    param.put("newOwnerId", model.chatId);
                    param.put("groupId", infoModel.groupId);
                    RxManager.http(RetrofitUtils.getApi().transferGroupOwner(param), httpModel -> {
                        if (httpModel.success()) {
                            ToastUtils.show("转让成功");
                            EventBus.getDefault().post(new UpdateGroupInfoEvent());
                            // The screen closes only after a successful transfer.
                            finishDelay();
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Offers admins and members together as transfer candidates, skipping either list when null,
     * and opens nothing if the model is missing. Request code 2 routes the choice to the transfer
     * branch of onActivityResult.
     */
    @OnClick(R.id.vTranfer)
    public void onViewClicked() {
        if (null != infoModel) {
            List<MemberModel> list = new ArrayList<>();
            if (null != infoModel.adminGroupList) {
                list.addAll(infoModel.adminGroupList);
            }
            if (null != infoModel.memberList) {
                list.addAll(infoModel.memberList);
            }
            startActivityForResult(ContactsActivity.getIntent(activity, true, list), 2);
        }
    }
}
